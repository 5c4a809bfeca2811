/*
 * Holds one settings row: icon, title, optional click action, and which right-side indicator to
 * show.
 */
package com.android.now.tellato.ui.screens.main.profile

data class SettingItemData(
    val icon: Int,
    val title: String,
    val onClick: (() -> Unit)?,
    val showArrow: Boolean = true,
    val showCheckBox: Boolean = false,
    val isChecked: Boolean? = null,
    val rightText: String? = null
)
