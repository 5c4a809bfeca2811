/*
 * Points dialog.DialogUtils at dialogs.DialogUtils, so both packages share one object.
 */
package dialog

typealias DialogUtils = dialogs.DialogUtils
