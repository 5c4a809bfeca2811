package com.android.now.tellato.data.repository

/** The content SDKs' start, under the name the network collector uses. */
typealias SdkInitializer = DramaResControl
