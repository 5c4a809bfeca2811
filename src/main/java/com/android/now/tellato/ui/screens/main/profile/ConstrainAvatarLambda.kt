/*
 * A shared, stateless constraint block that keeps the avatar at a fixed 64dp size and centres it
 * horizontally 16dp below the parent's top.
 */
package com.android.now.tellato.ui.screens.main.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Places the 64dp avatar 16dp below the parent's top, between the parent's start and end.
 */
object ConstrainAvatarLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 16.dp)
        scope.start.linkTo(scope.parent.start)
        // Linking both start and end to the parent centres the avatar across the parent's width.
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.value(64.dp)
        scope.height = Dimension.value(64.dp)
    }
}
