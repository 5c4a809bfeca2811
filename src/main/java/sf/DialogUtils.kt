/*
 * Gives dialogs.DialogUtils the name DialogUtils in the sf package.
 */
package sf

typealias DialogUtils = dialogs.DialogUtils
