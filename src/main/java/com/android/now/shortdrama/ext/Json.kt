package com.android.now.shortdrama.ext

import kotlinx.serialization.json.Json

/** The JSON the app puts in intent extras, fragment arguments and stored records: unknown keys are skipped. */
val defaultJson = Json { ignoreUnknownKeys = true }
