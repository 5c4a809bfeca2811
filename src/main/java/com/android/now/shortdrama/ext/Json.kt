package com.android.now.shortdrama.ext

import kotlinx.serialization.json.Json

/** The JSON the app puts in intent extras and fragment arguments. */
val defaultJson = Json { ignoreUnknownKeys = true }
