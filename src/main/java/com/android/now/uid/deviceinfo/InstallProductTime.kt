package com.android.now.uid.deviceinfo

/** First-install time (epoch ms) of each social app, null when it is not installed. */
data class InstallProductTime(
    val Fb: Long?,
    val Fblite: Long?,
    val Fbmessenger: Long?,
    val Instagram: Long?,
    val Instagramlite: Long?,
    val Tiktok: Long?,
    val Tiktoklite: Long?,
    val Whatsapp: Long?,
    val Snapchat: Long?,
    val Spotify: Long?,
    val Line: Long?,
    val Twitter: Long?,
)
