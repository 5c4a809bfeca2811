/* Stand-in for a cue list of an outside media library that no registry serves under this name: the
 * cues of one subtitle entry (an unreached kind of app/core/TaggedHolder, 25). It holds them. */
package cues

class CueList(val cues: List<*>)
