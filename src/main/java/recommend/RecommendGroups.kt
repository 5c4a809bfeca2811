package recommend

import com.android.now.tellato.data.resource.control.DramaDetailData

/** The recommendation result under the name the recommend store reads it by. */
typealias RecommendGroups = app.paging.RecommendResult

/** The recommendation dramas by scenario ("launch", "exit"). */
@Suppress("UNCHECKED_CAST")
val RecommendGroups.groups get() = recommendData as Map<String, List<DramaDetailData>>
