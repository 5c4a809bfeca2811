/* Stand-ins for Firebase Remote Config's realtime parts (fetch handler, metadata client, realtime stream client) that the grab-bag `MultiTypeHolder`'s realtime kind builds; remote config answers from its defaults here, so no stream is opened. */
package realtime

import android.content.Context
import installs.InstallationsSource
import platform.AppHandle
import java.util.concurrent.ScheduledExecutorService

class ConfigFetcher

class ConfigMetadata

class StreamHandler(
    val app: AppHandle, val installations: InstallationsSource, val fetcher: ConfigFetcher,
    val client: com.google.firebase.remoteconfig.internal.ConfigCacheClient, val context: Context, val namespace: String,
    val listeners: MutableSet<Any>, val metadata: ConfigMetadata, val executor: ScheduledExecutorService
)
