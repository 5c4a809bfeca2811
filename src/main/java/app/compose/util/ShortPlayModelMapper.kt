package app.compose.util

import com.android.now.tellato.data.resource.control.DramaDetailData

object ShortPlayModelMapper {
    /** A list entry for [data] showing [hotValue]. */
    fun toShortPlayModel(data: DramaDetailData, hotValue: Long): ShortPlayModel = ShortPlayModel(data, hotValue)
}
