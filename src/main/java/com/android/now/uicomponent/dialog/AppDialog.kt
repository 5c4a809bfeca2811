package com.android.now.uicomponent.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch
import theme.LocalCoreColorScheme

/**
 * The app's bottom-sheet dialog. [content] gets a dismiss action that hides the sheet and 100 ms
 * later calls [onClose]; a tap outside closes it when [showClose] is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppDialog(
    content: @Composable ColumnScope.(dismiss: () -> Unit) -> Unit,
    onClose: () -> Any?,
    showClose: Boolean,
    dismissOnBackPress: Boolean,
) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val visible = remember { mutableStateOf(true) }
    val dismiss: () -> Unit = { scope.launch(block = delayHideLambda(visible)).invokeOnCompletion { onClose() } }
    if (visible.value) ModalBottomSheet(
        onDismissRequest = { onClose() },
        sheetState = sheetState,
        // The empty drag handle (no default handle, whose tooltip popup polls every frame).
        dragHandle = DialogComposables.dialogContent as @Composable () -> Unit,
        containerColor = LocalCoreColorScheme.current.dialogBg,
        scrimColor = Color.Black.copy(alpha = 0.6f),
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = dismissOnBackPress,
            shouldDismissOnClickOutside = showClose,
        ),
    ) {
        content(dismiss)
    }
}
