/* Stand-ins for the APM insight crash SDK's log session, log source and uploader, which the grab-bag `MultiTypeHolder`'s log-file kind names; the upload writes the log to its file (the SDK is off, nothing is sent). */
package logs

import java.io.File

class LogSession(@JvmField val id: String)

class LogSource(@JvmField val id: String)

object LogUploader {
    @JvmStatic
    fun upload(url: String, body: String, file: File, params: Map<String, String>) {
        file.parentFile?.mkdirs()
        file.writeText(body)
    }
}
