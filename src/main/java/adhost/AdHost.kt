/*
 * Lets adhost code refer to base.ActivityAdHost simply as AdHost.
 */
package adhost

typealias AdHost = base.ActivityAdHost
