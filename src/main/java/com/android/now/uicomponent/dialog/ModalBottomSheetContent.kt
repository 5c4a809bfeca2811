/*
 * Builds the column content of a bottom sheet from two boxes. The full-size outer Box uses a click
 * handler remembered from onDismiss, enabled only while visible. The inner Box sits full-width at
 * the bottom with rounded top corners and the given color, and it hosts sheetContent, which
 * receives the caller's scope and onDismiss as its hide action.
 */
package com.android.now.uicomponent.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.android.now.tellato.ui.screens.recommend.ClickAction
import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider

import kotlinx.coroutines.CoroutineScope

import util.clickModifier

/**
 * 公共底部弹框
 */
fun ModalBottomSheetContent(
    visible: Boolean,
    onDismiss: () -> Unit,
    backgroundColor: Color,
    sheetContent: @Composable BoxScope.(
        scope: CoroutineScope,
        hide: () -> Unit
    ) -> Unit,
    scope: CoroutineScope
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickModifier(enabled = visible, onClick = remember(onDismiss) { ClickAction(7, onDismiss) })
    ) {
        // Clip comes before background, so the color fills only the rounded shape. Align puts this
        // box at the bottom of the outer box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickModifier(enabled = false, onClick = remember { SplashDeferredProvider(20) })
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(backgroundColor, RectangleShape)
                .align(Alignment.BottomCenter)
        ) {
            // Hide is onDismiss itself, so content closes the sheet through the same callback as
            // the outer box.
            sheetContent(scope, onDismiss)
        }
    }
}
