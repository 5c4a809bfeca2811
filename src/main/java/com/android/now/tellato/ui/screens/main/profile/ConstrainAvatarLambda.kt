/*
 * A shared, stateless constraint block that keeps the avatar at a fixed 64dp size and centres it
 * vertically 16dp after the parent's start.
 */
package com.android.now.tellato.ui.screens.main.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Places the 64dp avatar 16dp after the parent's start, between the parent's top and bottom.
 */
object ConstrainAvatarLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 16.dp)
        scope.top.linkTo(scope.parent.top)
        // Linking both top and bottom to the parent centres the avatar across the parent's height.
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.value(64.dp)
        scope.height = Dimension.value(64.dp)
    }
}
