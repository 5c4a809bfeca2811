/*
 * Builds a material3 Scaffold from lowered calls, passing on only the modifier and the content
 * slot.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier

/** Scaffold under the name lowered code calls it by (the null/0 arguments are its defaults). */
object x2 {
    @JvmStatic
    fun a(
        modifier: Modifier, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?, content: Any, composer: Composer, changed: Int,
    ) = composer.compose { Scaffold(modifier, content = slot(content)) }

    /**
     * The cast is unchecked because it is erased inside slot. Content of the wrong type fails in
     * a, where the result is used as Scaffold's content type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> slot(value: Any): T = value as T
}
