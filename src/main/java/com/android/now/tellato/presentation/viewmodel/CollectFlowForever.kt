/*
 * Collects DramaResControl.events, handing each emission to the collector built by a_2(owner, 6);
 * collect suspends until the flow completes or the calling coroutine is cancelled.
 */
package com.android.now.tellato.presentation.viewmodel

import androidx.compose.foundation.text.input.internal.a_2
import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel2
import com.android.now.tellato.data.repository.DramaResControl

/**
 * 持续收集 DramaResControl 的数据流，并交由 owner 处理。
 */
class CollectFlowForever
    (
    private val owner: HomeViewModel2
)
{
    suspend operator fun invoke() {
        DramaResControl.events
            .collect(a_2(owner, 6))
    }
}
