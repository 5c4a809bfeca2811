/* Stand-in for the APM insight crash SDK's upload parameters: the session and source ids of a log upload. */
package params

object ParamUtils {
    @JvmStatic
    fun combine(sessionId: String, sourceId: String): Map<String, String> = mapOf("session_id" to sessionId, "source_id" to sourceId)
}
