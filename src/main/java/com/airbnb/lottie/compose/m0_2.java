/*
 * Static forwarders into Lottie's Compose API for loading, animating and drawing. The result from
 * h holds the composition b draws, and b reads the current progress by invoking its progress
 * lambda.
 */
package com.airbnb.lottie.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.RenderMode;
import kotlin.jvm.functions.Function0;

/** Lottie's composables under the names lowered code calls them by. */
public final class m0_2 {
    /**
     * Starts loading the composition for spec and remembers the result across recompositions; the
     * other options are passed as null.
     */
    public static LottieCompositionResult h(LottieCompositionSpec spec, Composer composer) {
        return RememberLottieCompositionKt.rememberLottieComposition(spec, null, null, null, null, null, composer, 0, 62);
    }

    /**
     * Remembers one LottieAnimatable for this call site so its progress survives recomposition.
     */
    public static LottieAnimatable g(Composer composer) {
        return LottieAnimatableKt.rememberLottieAnimatable(composer, 0);
    }

    public static void b(LottieComposition composition, Object progress, Modifier modifier, boolean outlineMasksAndMattes,
            boolean applyOpacityToLayers, boolean enableMergePaths, boolean maintainOriginalImageBounds, RenderMode renderMode,
            boolean a, LottieDynamicProperties dynamicProperties, Alignment alignment, boolean b, boolean c,
            ContentScale contentScale, Object d, boolean e, Composer composer, int changed, int changed1, int defaults) {
        // progress must implement Function0, or this cast throws ClassCastException.
        LottieAnimationKt.LottieAnimation(composition, (Function0) progress, modifier, false, false, false, false, null, false, null, null,
                null, false, false, null, null, false, composer, 0, 0, 0x1FFF8);
    }
}
