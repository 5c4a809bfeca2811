package com.synerix.android.basead3.platform

/** The app's configuration of the ad platform: the components a platform manager reads lazily. */
interface AdPlatformConfig
