package forms

import java.io.IOException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Posts a Google Forms response: the fields as a url-encoded form. The setting "forms.host"
 * (by default this machine's backend stand-in) takes the place of the forms host, so no run
 * reaches docs.google.com.
 */
class FormClient(private val client: OkHttpClient) {

    /** True when the form host accepted the response. */
    fun submit(url: String, fields: Map<String, String>): Boolean {
        val body = FormBody.Builder().apply { fields.forEach { (name, value) -> add(name, value) } }.build()
        val target = url.replaceFirst("https://docs.google.com", System.getProperty("forms.host") ?: "http://127.0.0.1:8321")
        return try {
            client.newCall(Request.Builder().url(target).post(body).build()).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            false
        }
    }
}
