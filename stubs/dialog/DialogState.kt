/* Stand-in for the state of an outside library's dialog that no registry serves under this name (an
 * unreached kind of app/core/TaggedHolder, 6, holds it beside the dialog's properties). */
package dialog

class DialogState
