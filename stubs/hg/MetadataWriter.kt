/* Crashlytics metadata stand-ins; see lg/SessionMetadata.kt. */
package hg

class KeyValueSet {
    @JvmField val entries = HashMap<String, String>()
}

/**
 * Both writes do nothing in this stub, unlike Crashlytics' metadata store, which writes the user
 * id and the keys to files kept for the session.
 */
class MetadataWriter {
    fun writeUserId(sessionId: String, userId: String?) {}
    fun writeKeys(sessionId: String, keys: Map<String, String>?, isInternal: Boolean) {}
}
