/*
 * adload.AdLoadTimeout under the callbacks package; both names, one type.
 */
package callbacks

typealias AdLoadTimeout = adload.AdLoadTimeout
