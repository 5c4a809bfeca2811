package com.android.now.tellato.data.repository.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** A request body: the common parameters under "app" and the request's own fields under "req". */
@Serializable
data class RequestEnvelope(
    val app: CommonRequestParams,
    val req: JsonObject? = null,
)
