package com.android.now.shortdrama.ui.screens.main.home

import androidx.fragment.app.FragmentActivity
import com.android.now.shortdrama.ui.star.StarDialogData
import kotlinx.coroutines.CoroutineScope

/** A star request's work: the rating window check, then the next home dialog. */
class StarDialogTask(
    private val activity: FragmentActivity,
    private val data: StarDialogData?,
    private val fragment: HomeFragment,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.showHomeDialogTrigger(activity, data)
}
