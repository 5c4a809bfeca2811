/*
 * Makes app.di.AppContextHolder2 reachable in package di under the same name.
 */
package di

typealias AppContextHolder2 = app.di.AppContextHolder2
