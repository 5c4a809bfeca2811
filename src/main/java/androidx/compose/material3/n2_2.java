/*
 * Forwards lowered calls to IconButton, with enabled always set to true.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** IconButton under the name lowered code calls it by. */
public final class n2_2 {
    public static void d(int changed, IconButtonColors colors, Composer composer, Modifier modifier,
            MutableInteractionSource interactionSource, Object content, Object onClick, boolean flag) {
        // onClick and content arrive as Object and are cast to Function0 and Function2 here; a
        // value of any other type throws ClassCastException.
        IconButtonKt.IconButton((Function0) onClick, modifier, true, colors, interactionSource, null, (Function2) content, composer, 0, 56);
    }
}
