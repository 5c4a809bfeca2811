/*
 * A one-method contract: callers ask an implementer to refresh, with no arguments or result.
 */
package render

interface RenderUpdater {
    fun refresh()
}
