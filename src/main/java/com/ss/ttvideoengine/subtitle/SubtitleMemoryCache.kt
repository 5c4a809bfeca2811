/*
 * Holds subtitle fetch results in memory, keyed by a form of the request URL derived in
 * generateKey, so put and get on URLs that differ only in parameter order or in parameters outside
 * the known list reach the same entry. Derived keys are memoized in a companion map that all
 * instances share and that clear does not empty. One shared instance is created lazily by
 * memoryCache. Entries stay until clear runs, and the time stored with each item is not checked in
 * this class.
 */
package com.ss.ttvideoengine.subtitle

import android.text.TextUtils
import androidx.compose.ui.input.pointer.p_2
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.fetcher.SubInfoFetcher
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import ik.UrlParser
import ik.ParsedUrl
import app.reward.StringJoin
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

class SubtitleMemoryCache {
    /**
     * Null and empty URLs all map to the key "", so they share one entry.
     */
    private val sCacheMap: MutableMap<String, MemoryCacheItem> = ConcurrentHashMap()

    /**
     * Pairs a fetch result with a caller-supplied timestamp.
     */
    class MemoryCacheItem(@JvmField val result: SubInfoFetcher.SubResult, @JvmField val time: Long)

    /**
     * A later put whose URL derives the same key overwrites the earlier entry.
     */
    fun put(key: String?, item: MemoryCacheItem) {
        val tmpKey = generateKey(key)
        if (TTVideoEngineLog.d()) {
            TTVideoEngineLog.d(TAG, "[subtitle][cache] put $tmpKey $item")
        }
        sCacheMap[tmpKey] = item
    }

    /**
     * Returns null on a miss.
     */
    fun get(key: String?): MemoryCacheItem? {
        val tmpKey = generateKey(key)
        val item: MemoryCacheItem? = sCacheMap[tmpKey]
        if (TTVideoEngineLog.d()) {
            TTVideoEngineLog.d(TAG, "[subtitle][cache] get $tmpKey $item")
        }
        return item
    }

    fun clear() {
        if (TTVideoEngineLog.d()) {
            TTVideoEngineLog.d(TAG, "clear")
        }
        sCacheMap.clear()
    }

    companion object {
        private val TAG = "SubtitleMemoryCache"
        private var sInstance: SubtitleMemoryCache? = null
        /**
         * Maps each raw URL to its derived key for the life of the process.
         */
        private val sKeyMap: MutableMap<String, String> = ConcurrentHashMap()
        /**
         * The list order fixes the order in which parameters go into the hashed string, so
         * reordering it changes every derived key.
         */
        private val TOB_SUBTITLE_KEYS: List<String> = Arrays.asList(
            "Vid",
            "Action",
            "Version",
            "FileIds",
            "Languages",
            "Formats",
            "LanguageIds",
            "SubtitleIds",
            "Status",
            "Title",
            "Tag",
            "Offset",
            "PageSize",
            "Ssl"
        )

        /**
         * The lock is taken only while no instance exists, and the null check is repeated inside
         * it.
         */
        @JvmStatic
        fun memoryCache(): SubtitleMemoryCache? {
            if (sInstance == null) {
                synchronized(SubtitleMemoryCache::class.java) {
                    if (sInstance == null) sInstance = SubtitleMemoryCache()
                }
            }
            return sInstance
        }

        /**
         * Builds a cache key of the form "<vid>_<md5 of the other known query parameters>".
         * Falls back to the url itself when it cannot be parsed.
         */
        @JvmStatic
        fun generateKey(url: String?): String {
            if (TextUtils.isEmpty(url)) return ""
            val result = sKeyMap[url]
            // A memoized key is returned without parsing again.
            if (!TextUtils.isEmpty(result)) return result!!
            var vid: String? = null
            var uri: ParsedUrl? = null
            try {
                val builder = UrlParser()
                // An IllegalArgumentException leaves uri null, so the raw URL itself is returned
                // and is not memoized.
                builder.parse(null, url)
                uri = builder.build()
            } catch (e: IllegalArgumentException) {
            }
            if (uri == null) return url!!
            val sb = StringBuilder()
            // Vid is taken apart even when it is null, and every other listed parameter is
            // appended as "name=value&" only when non-empty; for Vid=v1&Ssl=1&Action=Get the
            // string is "Action=Get&Ssl=1&", giving "v1_" plus its MD5.
            for (param in TOB_SUBTITLE_KEYS) {
                val paramValue: String? = uri.getQueryParameter(param)
                if (TextUtils.equals(param, "Vid")) {
                    vid = paramValue
                } else if (!TextUtils.isEmpty(paramValue)) {
                    StringJoin.appendAll(sb, param, "=", paramValue, "&")
                }
            }
            val key = p_2.p(vid, "_").append(TTVideoEngine.computeMD5(sb.toString())).toString()
            // Stored only after a successful parse, so later calls with the same URL skip the
            // parse.
            sKeyMap[url!!] = key
            return key
        }
    }
}
