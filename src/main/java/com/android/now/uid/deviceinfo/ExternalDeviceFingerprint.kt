/*
 * Display and locale part of the fingerprint; only osVersion is renamed, to os_version.
 */
package com.android.now.uid.deviceinfo

import com.google.gson.annotations.SerializedName

data class ExternalDeviceFingerprint(
    val os: String,
    @SerializedName("os_version") val osVersion: String,
    val country: String,
    val scale: Float
)
