package media

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/** The preview videos' disk cache (one per process, in the app's cache directory). */
object VideoCache {
    private var cache: SimpleCache? = null

    /** Reads through the cache, fetching what it lacks over the network. */
    @Synchronized
    fun dataSourceFactory(context: Context): DataSource.Factory {
        val app = context.applicationContext
        val videoCache = cache ?: SimpleCache(
            File(app.cacheDir, "video_cache"),
            LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
            StandaloneDatabaseProvider(app)
        ).also { cache = it }
        return CacheDataSource.Factory()
            .setCache(videoCache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(app))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }
}
