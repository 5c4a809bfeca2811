package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

/** LaunchedEffect under the name lowered code calls it by. */
public final class n0_2 {
    public static void d(Composer composer, Object key, Object block) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }
}
