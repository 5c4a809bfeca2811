/*
 * One page of drama details, plus a flag for whether more follow.
 */
package n9

import com.android.now.tellato.data.resource.control.DramaDetailData

data class DramaListRes(
    val data: List<DramaDetailData>,
    val hasMore: Boolean,
)
