/*
 * Makes base.ActivityAdHost reachable from package adhost under the same name.
 */
package adhost

typealias ActivityAdHost = base.ActivityAdHost
