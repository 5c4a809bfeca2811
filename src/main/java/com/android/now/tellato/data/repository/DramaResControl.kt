/*
 * The content sources' dispatcher. Only the part the database migration needs is here: turning
 * a ShortPlay SDK drama into the app's DramaDetailData. The content helper owns the rest.
 */
package com.android.now.tellato.data.repository

import com.android.now.shortdrama.data.resource.byte_.ByteDramaResControl
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.bytedance.sdk.shortplay.api.ShortPlay

object DramaResControl {
    fun toDramaDetail(shortPlay: ShortPlay): DramaDetailData? = ByteDramaResControl.toDramaDetailData(shortPlay)
}
