package com.android.now.shortdrama.ui.screens.main.home

import androidx.fragment.app.FragmentActivity
import com.android.now.shortdrama.ui.star.StarDialogData
import com.android.now.tellato.ui.star.showRateWindowTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tracking2.AnalyticsHub

/**
 * Shows the rating dialog for a star request. When it is shown, the request stays current for 2
 * seconds before the queue moves on; when it is not (or the request has no data), at once.
 */
class StarDialogTask(
    private val activity: FragmentActivity,
    private val data: StarDialogData?,
    private val fragment: HomeFragment,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logger = AnalyticsHub
        if (data != null && showRateWindowTask(activity, data)) {
            logger.tag("s_HomeDialog")
            logger.log(MessageSupplier(6))
            delay(2000)
            logger.tag("s_HomeDialog")
            logger.log(MessageSupplier(7))
        } else {
            logger.tag("s_HomeDialog")
            logger.log(MessageSupplier(8))
        }
        fragment.viewModel.showNextDialog()
    }
}
