package com.synerix.android.basead3

/** The current activity, as [BaseAd.findActivity] finds it. */
fun findActivity(checkName: Boolean = true) = BaseAd.findActivity(checkName)
