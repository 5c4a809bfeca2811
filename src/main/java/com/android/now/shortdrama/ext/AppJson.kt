package com.android.now.shortdrama.ext

import kotlinx.serialization.json.Json

/** The app's one JSON setting ([defaultJson]) under the name other callers use. */
val appJson: Json get() = defaultJson
