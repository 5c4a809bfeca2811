/* Stand-in for the APM insight crash SDK's report files: a report is written with its address before upload and deleted after. */
package hg

import org.json.JSONObject
import java.io.File

object ReportFiles {
    @JvmStatic
    fun writeFile(file: File, name: String, url: String?, payload: JSONObject) {
        file.writeText(JSONObject().put("name", name).put("url", url).put("body", payload).toString())
    }

    @JvmStatic
    fun deleteFile(file: File) = file.delete()
}
