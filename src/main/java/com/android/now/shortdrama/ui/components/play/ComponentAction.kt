/*
 * Click listener for a play component, picked by index. 2 is set on the error view's debug line
 * (for dramas from Jowo) and runs the error view's retry, as its retry button does.
 */
package com.android.now.shortdrama.ui.components.play

import android.view.View

class ComponentAction(private val component: View, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            2 -> (component as CustomErrorView).onRetryClick?.invoke()
        }
    }
}
