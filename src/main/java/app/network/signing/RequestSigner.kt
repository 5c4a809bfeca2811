package app.network.signing

import android.net.Uri

import com.amazonaws.DefaultRequest
import com.amazonaws.auth.AWS4Signer
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.http.HttpMethodName
import com.amazonaws.util.StringInputStream
import com.android.now.tellato.data.repository.network.ServiceFactory

import app.dispatch2.TypedHolder

import java.net.URI
import java.net.URISyntaxException

/**
 * AWS Request Signer
 *
 *
 * Generates AWS Signature Version 4 signed requests
 *
 * @param endpoint             AWS API endpoint
 * @param accessKeyIdProvider  Access key ID provider
 * @param secretKeyProvider    Secret key provider
 * @param headerProvider       Additional header provider
 */
class RequestSigner(
   val endpoint: String,
   val accessKeyIdProvider: ServiceFactory,
   val secretKeyProvider: ServiceFactory,
   val headerProvider: () -> Any?
) {
   
   /**
    * Built on first access, so the first createSignedRequest call pays the setup cost.
    */
   val credentials: Lazy<*> = lazy { BasicAWSCredentials(accessKeyIdProvider() as String, secretKeyProvider() as String) }
   
   val signer: Lazy<*> = lazy { AWS4Signer().apply { setServiceName("execute-api") } }
   
   /**
    * Create signed HTTP request
    *
    * @param path    Request path
    * @param params  Query parameters
    * @param method  HTTP method
    * @param body    Request body input stream
    * @return Holder of the signed DefaultRequest and its URI
    */
   @Throws(URISyntaxException::class)
   fun createSignedRequest(
      path: String,
      params: Map<String, String>,
      method: HttpMethodName,
      body: StringInputStream?
   ): TypedHolder {
      // Step 1: Build Uri (path + params)
      val uriBuilder = Uri.parse(endpoint).buildUpon().path(path)
      // Parameters are appended in map iteration order. The same map is copied onto the request at
      // 182, so the signed query matches this Uri.
      params.forEach { (key, value) ->
         uriBuilder.appendQueryParameter(key, value)
      }
      val uri = uriBuilder.build()
      
      // Step 2: Create DefaultRequest
      val httpRequest = DefaultRequest<Any>("execute-api").apply {
         httpMethod = method
         // Inside apply, endpoint means the request's field, so the qualified name reads the
         // class's string. A malformed string throws URISyntaxException.
         endpoint = URI(this@RequestSigner.endpoint)
         resourcePath = uri.path
         parameters.clear()
         parameters.putAll(params)
         body?.let { content = it }
         // Set even when body is null.
         addHeader("Content-Type", "application/json")
         
         // Add custom headers
         val headers = (headerProvider.invoke() as Map<*, *>?) ?: emptyMap<Any?, Any?>()
         headers.forEach { (key, value) ->
            addHeader(key as String, value as String)
         }
      }
      
      // Step 3: Sign request
      (signer.value as AWS4Signer).sign(httpRequest, credentials.value as AwsCredentials)
      
      // Step 4: Return request and URI
      return TypedHolder(httpRequest, uri)
   }
}
