package com.android.now.tellato.ui.star

/** Runs Google Play's in-app review; one request at a time. */
object GoogleStarMgr {
    @Volatile
    var isRequesting = false
}
