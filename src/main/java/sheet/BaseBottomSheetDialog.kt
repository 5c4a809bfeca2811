/*
 * Material's BottomSheetDialog, named BaseBottomSheetDialog within this package.
 */
package sheet

typealias BaseBottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
