/*
 * Holds one settings row; onClick and rightText may be null.
 */
package com.android.now.shortdrama.ui.screens.settings

import androidx.annotation.DrawableRes

internal data class SettingItemData(
    @DrawableRes val icon: Int,
    val title: String,
    val onClick: (() -> Unit)?,
    val showArrow: Boolean,
    val rightText: String?
)
