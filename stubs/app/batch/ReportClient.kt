/* Stand-ins for the APM insight crash SDK's report client (config request, upload) and report storage, as `app/batch/LogBatcher` calls them: an upload posts the body to the address it is given. */
package app.batch

import android.content.Context
import com.apmps.insight.CrashCore
import java.net.HttpURLConnection
import java.net.URL

object ReportClient {
    class Response(@JvmField val statusCode: Int)

    @JvmStatic
    fun requestConfig() {}

    @JvmStatic
    fun upload(url: String?, body: String): Response {
        if (url == null) return Response(0)
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        return Response(connection.responseCode).also { connection.disconnect() }
    }
}

class ReportStorage private constructor(@JvmField val context: Context) {
    companion object {
        @JvmStatic
        fun getInstance() = ReportStorage(CrashCore.context!!)
    }
}
