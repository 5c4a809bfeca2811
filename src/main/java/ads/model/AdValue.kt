/*
 * Makes model.AdValue usable from package ads.model under the same name.
 */
package ads.model

typealias AdValue = model.AdValue
