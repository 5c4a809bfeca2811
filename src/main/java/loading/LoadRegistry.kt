/* Where loaders are registered (AppServices.registerLoader) and what hears their results. */
package loading

interface LoadRegistry

interface LoadListener
