/*
 * Top-level JSON body sent by login; each field keeps its Kotlin property name.
 */
package com.android.now.uid.deviceinfo

data class DeviceInfoModel(
    val appPackage: String,
    val appClientUserId: String,
    val gaid: String,
    val androidId: String,
    val externalDeviceFingerprint: ExternalDeviceFingerprint,
    val internalDeviceFingerprint: InternalDeviceFingerprint
)
