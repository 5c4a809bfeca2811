/*
 * Material's BottomSheetDialog again, here under the name BaseSheetDialog.
 */
package sheetdialog

typealias BaseSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
