/*
 * A second name for AppAdModule, the app's ad units keyed by ad unit id.
 */
package admodule

typealias BasAdModule = AppAdModule
