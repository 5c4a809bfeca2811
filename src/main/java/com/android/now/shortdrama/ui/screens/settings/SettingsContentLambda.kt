/*
 * Renders the settings screen's Compose content: mode 0 puts an ad container around a second
 * instance of this class in mode 1, and mode 1 draws the feedback dialog. The container is told
 * not to show an ad, so in practice only the dialog appears, built with a submit handler from
 * FeedbackSettings.
 */
package com.android.now.shortdrama.ui.screens.settings

import ads.DramaAdComposables
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.android.now.feedback.settings.FeedbackDialog
import com.android.now.shortdrama.ui.components.ComposeSlotRenderer
import com.android.now.shortdrama.ui.screens.drama.IndexedLambda

// Mode 0 wraps the screen content, any other mode shows the feedback dialog.
internal class SettingsContentLambda(
    private val composeView: ComposeView,
    private val fragment: SettingsFragment,
    private val mode: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (mode) {
            0 -> {
                DramaAdComposables.AdContainer(
                    adType = null,
                    shouldShowAd = false,
                    adContent = {
                        SettingsContentLambda(
                            composeView = composeView,
                            fragment = fragment,
                            mode = 1,
                        ).invoke()
                    },
                )
            }

            else -> {
                FeedbackDialog(
                    showFeedbackDialog = true,
                    types = listOf(
                        Pair("Play_Issue", 2131951886),
                        Pair("Bug", 2131951883),
                        Pair("Feature_Request", 2131951884),
                        Pair("Ad_Issue", 2131951882),
                        Pair("Others", 2131951885),
                    ),
                    submitFeedback = FeedbackSettings.createSubmitFeedback(composeView.context),
                    onSubmit = remember { ComposeSlotRenderer(21) },
                    onClose = remember(fragment) { IndexedLambda(fragment, 12) },
                )
            }
        }
    }
}
