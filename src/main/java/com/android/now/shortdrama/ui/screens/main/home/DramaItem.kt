/*
 * Wraps one ShortPlayModel as a home list entry, printed as Drama(model=...).
 */
package com.android.now.shortdrama.ui.screens.main.home

import com.android.now.shortdrama.data.model.ShortPlayModel

data class DramaItem(val model: ShortPlayModel) : HomeItem() {
    override fun toString(): String = "Drama(model=$model)"
}
