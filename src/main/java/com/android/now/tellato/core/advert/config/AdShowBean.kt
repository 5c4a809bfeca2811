/*
 * Pairs an optional ad id with a placement and a mutable show flag.
 */
package com.android.now.tellato.core.advert.config

data class AdShowBean(
    val adId   : String?,
    val placement: String,
    var isShow: Boolean = true,

    )
