/* Stand-in for a subtitle entry of an outside media library that no registry serves under this name:
 * its layout (cues in c) and its style (an unreached kind of app/core/TaggedHolder, 25). */
package subtitles

class SubtitleEntry(val layout: Layout, val style: Style) {
    class Layout(@JvmField val c: Any?)
    data class Style(val value: Any?)
}
