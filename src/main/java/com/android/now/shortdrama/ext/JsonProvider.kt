package com.android.now.shortdrama.ext

import kotlinx.serialization.json.Json

/** The app's one JSON setting ([defaultJson]) for callers that ask for it through a function. */
object JsonProvider {
    @JvmStatic
    fun json(): Json = defaultJson
}
