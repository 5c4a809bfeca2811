/*
 * Limits for ads: total, daily and cooling counts, plus a cooling duration in seconds, all
 * nullable.
 */
package com.android.now.tellato.core.advert.config

data class AdCoolingBean(
    val totalTimes: Int?,
    val dailyTimes: Int?,
    val coolingTimes: Int?,
    val coolingSeconds: Long?
)
