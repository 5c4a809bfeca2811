package androidx.activity.compose;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalActivity under the name lowered code reads it by. */
public final class l_2 {
    public static final ProvidableCompositionLocal a = LocalActivityKt.getLocalActivity();
}
