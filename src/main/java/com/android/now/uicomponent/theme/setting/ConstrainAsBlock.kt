/*
 * Supplies reusable constraint blocks chosen by an integer. Type 0 adds no constraints, and any
 * other value links the bottom to the parent's bottom. NO_OP and ALIGN are shared instances of the two
 * cases.
 */
package com.android.now.uicomponent.theme.setting

import androidx.constraintlayout.compose.ConstrainScope

class ConstrainAsBlock(val type: Int) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        when (type) {
            0 -> {

            }

            else -> {
                scope.bottom.linkTo(scope.parent.bottom)
            }
        }
    }

    companion object {
        val NO_OP = ConstrainAsBlock(0)
        val ALIGN = ConstrainAsBlock(1)
    }
}
