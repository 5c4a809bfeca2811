package com.android.now.shortdrama.data.repository.network

import app.network.signing.RequestSigner
import com.android.now.shortdrama.data.repository.DramaLogMessages
import com.android.now.tellato.utils.HttpClientProvider
import free.ai.photo.generator.collart.ai.keyprovider.AwsKeyProvider

/** The app whose backend a client calls. */
const val SHORT_DRAMA = "short_drama"

/**
 * A client of one backend service: requests go to [host], are signed with the app's AWS key pair,
 * and carry the app's common headers plus the service's API key.
 */
class AwsClient(val name: String, val apiKey: String, host: String, val app: String) : ApiClient(
    RequestSigner(
        host,
        { AwsKeyProvider().getAwsKey() },
        { AwsKeyProvider().getAwsSecretKey() },
        { (DramaLogMessages(22)() as Map<*, *>) + ("x-api-key" to apiKey) },
    ),
    HttpClientProvider.client,
)
