/* Stand-in for the APM insight crash SDK's file locations: the folder its reports are written to before upload. */
package ca

import android.content.Context
import java.io.File

object AdHostUtils {
    @JvmStatic
    fun getReportDir(context: Context) = File(context.filesDir, "npth/report").apply { mkdirs() }
}
