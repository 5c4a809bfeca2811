/* Stand-ins for obfuscated classes of Crashlytics' user metadata (packages lg, hg; the Crashlytics
 * stand-in holds no metadata store): what the unreached kinds 16 and 17 of
 * com/ss/ttvideoengine/preRender/DispatchTask write through. They hold their values. */
package lg

class SessionMetadata(@JvmField val sessionId: Any?, @JvmField val store: Any?) {
    @JvmField val userIdRef: Any? = java.util.concurrent.atomic.AtomicMarkableReference<String?>(null, false)

    class SerializeableKeysMap(@JvmField val g: Any?, @JvmField val c: Boolean) {
        @JvmField val d: Any? = java.util.concurrent.atomic.AtomicMarkableReference(hg.KeyValueSet(), false)
        @JvmField val f: Any? = java.util.concurrent.atomic.AtomicReference<Any?>(null)
    }
}
