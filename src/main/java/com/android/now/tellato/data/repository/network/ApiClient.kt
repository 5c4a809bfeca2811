package com.android.now.tellato.data.repository.network

import app.network.signing.RequestSigner
import com.amazonaws.DefaultRequest
import com.amazonaws.http.HttpMethodName
import com.amazonaws.util.StringInputStream
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * Sends the app's backend requests: each one is signed (AWS SigV4) by [awsSigner] and goes out
 * through [okHttpClient]. Responses are read with [json].
 */
open class ApiClient(val awsSigner: RequestSigner, val okHttpClient: OkHttpClient) {

    val httpClient: OkHttpClient get() = okHttpClient

    val signer = Signer()

    inner class Signer {
        /** Signs a request for [path] on the signer's endpoint; the caller sends exactly this url and these headers. */
        fun sign(path: String, params: Map<String, String>, method: HttpMethodName, body: StringInputStream?): SignedRequest {
            val (request, uri) = awsSigner.createSignedRequest(path, params, method, body)
            return SignedRequest(uri.toString(), (request as DefaultRequest<*>).headers)
        }
    }

    class SignedRequest(val url: String, val headers: Map<String, String>)

    fun isValidJson(text: String): Boolean = runCatching { json.parseToJsonElement(text) }.isSuccess

    companion object {
        val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            explicitNulls = false
        }
        val jsonFormat get() = json
    }

    fun isValid(text: String): Boolean = isValidJson(text)
}
