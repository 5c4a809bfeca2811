package com.android.now.shortdrama.data.repository.network

import com.android.now.tellato.data.resource.control.DramaDetailData

/** One exit recommendation as a line of the back press's log (ExitRecommendDebugText's variants 13 and 21). */
class ItemFormatter(private val variant: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = (item as DramaDetailData).let { "${it.uniqueId} ${it.title}" }
}
