/*
 * The content sources' dispatcher. Only the part the database migration needs is here: turning
 * a ShortPlay SDK drama into the app's DramaDetailData. The content helper owns the rest.
 */
package com.android.now.tellato.data.repository

import com.android.now.shortdrama.data.resource.byte_.ByteDramaResControl
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.data.resource.jowo.JowoDramaResControl
import com.bytedance.sdk.shortplay.api.ShortPlay
import n9.DramaDetailRequest
import n9.DramaPlayRes

object DramaResControl {
    fun toDramaDetail(shortPlay: ShortPlay): DramaDetailData? = ByteDramaResControl.toDramaDetailData(shortPlay)

    private val jowo by lazy { JowoDramaResControl() }

    /** An episode's play data; only the JOWO source serves play data (DramaPlayRes is always from 2). */
    suspend fun fetchDramaDetail(request: DramaDetailRequest): Result<DramaPlayRes> = jowo.fetchDramaDetail(request)
}
