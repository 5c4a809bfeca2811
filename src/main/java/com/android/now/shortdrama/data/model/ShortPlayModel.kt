package com.android.now.shortdrama.data.model

import com.android.now.tellato.data.resource.control.DramaDetailData
import java.util.Locale

/**
 * A drama in a home or search list with its hot value, shown on the cover as hotValueText.
 */
data class ShortPlayModel(
    val data: DramaDetailData,
    val hotValue: Long,
) {
    // For example 12_345_678 reads "12.3M" and 45_600 reads "45.6K".
    val hotValueText: String
        get() = when {
            hotValue >= 1_000_000L -> String.format(Locale.US, "%.1fM", hotValue / 1_000_000.0)
            hotValue >= 1_000L -> String.format(Locale.US, "%.1fK", hotValue / 1_000.0)
            else -> hotValue.toString()
        }
}
