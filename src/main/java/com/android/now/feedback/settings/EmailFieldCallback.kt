/*
 * Gives one callback class two unrelated jobs chosen by variant, with first, second and third cast
 * to what that branch needs. Variant 0 stores parts of an a0_2 value in two MutableState holders
 * and passes the stored string to first. Any other variant removes a PreDrawSizeListener from a
 * ViewTreeObserver.
 */
package com.android.now.feedback.settings

import android.view.ViewTreeObserver

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.a0_2

import sizing.PreDrawSizeListener
import sizing.ViewSizer
import text.SelectionRange

/**
 * Variant 0 stores an edited email value and selection and forwards the text;
 * any other variant removes a pre-draw listener.
 */
class EmailFieldCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val value = p1 as a0_2
                val email = second as MutableState<Any?>
                email.setValue(value.a.c)
                val selection = third as MutableState<Any?>
                val range = value.b
                selection.setValue(SelectionRange(range))
                (first as (String) -> Unit).invoke(email.getValue() as String)
            }
            else -> {
                // The argument is not used beyond this cast, so it must be null or a Throwable.
                p1 as Throwable?
                val sizer = first as ViewSizer
                val observer = second as ViewTreeObserver
                val listener = third as PreDrawSizeListener
                // A ViewTreeObserver that is no longer alive throws when used, so the listener is
                // then removed through the view's current observer.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    sizer.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
        }
    }
}
