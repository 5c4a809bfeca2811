package recommend

import com.android.now.tellato.data.resource.control.DramaDetailData

/** The recommendation dramas by scenario ("launch", "exit"). */
data class RecommendGroups(val groups: Map<String, List<DramaDetailData>>)
