package ads

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

/** The wrapper the app's screens and dialogs put around their content to leave room for an ad. */
object DramaAdComposables {

    /**
     * Shows [adContent]. The settings, recommend and drama dialogs pass no [adType] and
     * [shouldShowAd] false; no ad is drawn beside the content here.
     */
    @JvmStatic
    @Composable
    fun AdContainer(adType: Any?, shouldShowAd: Boolean, adContent: @Composable () -> Unit) {
        Box { adContent() }
    }
}
