/*
 * app.context.ContextManager, reachable in package playback under the same name.
 */
package playback

typealias ContextManager = app.context.ContextManager
