package com.android.now.shortdrama.ui.screens.main.home

import analytics.AnalyticsHub
import androidx.lifecycle.lifecycleScope
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.repository.drama.DramaRecordCallback
import kotlinx.coroutines.launch

class DramaRecordClickHandler(private val fragment: HomeFragment, private val index: Int) :
    (DramaRecord) -> Unit {
    override fun invoke(it: DramaRecord) {
        // Only index 0 reports a recommend click; every index opens the drama.
        when (index) {
            0 -> {
                AnalyticsHub.tag("s_Recommend")
                AnalyticsHub.log(DramaRecordCallback(it, 6))
                // The task runs in the view lifecycle scope, so it is cancelled with the view, and
                // openDramaDetail does not wait for it.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    RecordDramaViewSuspend(it)
                }
                fragment.openDramaDetail(it)
            }

            else -> {
                fragment.openDramaDetail(it)
            }
        }
    }
}
