package com.android.now.tellato.data.repository

/** Where a content SDK's initialisation stands. */
enum class InitStatus { UNINITIALIZED, INITIALIZING, INITIALIZED, FAILED }
