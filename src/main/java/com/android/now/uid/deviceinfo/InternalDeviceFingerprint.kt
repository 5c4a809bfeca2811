/*
 * Groups the core count, RAM and build strings with app install times; Gson writes
 * installProductTime as install_product_time, and the other fields keep their names.
 */
package com.android.now.uid.deviceinfo

import com.google.gson.annotations.SerializedName

data class InternalDeviceFingerprint(
    val cores: Int,
    val platform: String,
    val ram: String,
    val fingerprint: String,
    val brand: String,
    val manufacturer: String,
    val product: String,
    val model: String,
    @SerializedName("install_product_time") val installProductTime: InstallProductTime
)
