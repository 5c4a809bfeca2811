/*
 * BottomSheetBehavior's BottomSheetCallback, named BottomSheetStateCallback in this package.
 */
package sheet

typealias BottomSheetStateCallback = com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
