package com.android.now.shortdrama.ext

import kotlinx.serialization.json.Json

/** The JSON settings for the app's own payloads (extras, stored records): unknown keys are skipped. */
val appJson = Json { ignoreUnknownKeys = true }
