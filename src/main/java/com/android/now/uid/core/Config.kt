package com.android.now.uid.core

/**
 * Defaults apply to any field the caller does not pass.
 */
data class Config(
  /**
   * Secret Key
   */
  val secretKey: String? = null,

  /**
   * App Name
   */
  val appName: String? = "DramaHub",

  /**
   * App Version name
   */
  val appVersionName: String? = "v1.8.0",

  /**
   * App Version Code
   */
  val appVersionCode: Int = 172,
)
