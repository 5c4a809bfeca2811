package standin.content

import com.android.now.shortdrama.data.resource.byte_.ByteDramaResControl
import com.android.now.tellato.data.resource.jowo.JowoDramaResControl
import com.bytedance.sdk.shortplay.api.PSSDK
import j.drama.play.jowosdk.sdk.JOWOSdk
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import n9.DramaDetailRequest
import n9.DramaListReq
import n9.DramaSearchReq
import n9.FeedBlock
import n9.FeedRequestType
import n9.TagRef
import n9.VidRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The two content controls over the SDK stand-ins: lists, search and play data. */
@RunWith(RobolectricTestRunner::class)
class ContentSourcesTest {

    @Test
    fun jowoListsPagesAndPlayDataExpires() = runBlocking {
        val control = JowoDramaResControl()
        // Categories are cached for "en" before any fetch, and the list assertions expect each
        // drama's language to be "en".
        control.cacheCategories(listOf("en"))
        val hot = control.fetchDramaList(DramaListReq(FeedRequestType.BLOCK, 1, 3, FeedBlock.HOT, null, null, 0)).getOrThrow()
        assertEquals(3, hot.data.size)
        assertTrue(hot.data.all { it.from == 2 && it.language == "en" })
        val beyond = control.fetchDramaList(DramaListReq(FeedRequestType.BLOCK, 99, 3, FeedBlock.HOT, null, null, 0)).getOrThrow()
        assertTrue(beyond.data.isEmpty() && !beyond.hasMore)

        // A TAG request with TagRef(1) must return only dramas whose category list holds id 1.
        val romance = control.fetchDramaList(DramaListReq(FeedRequestType.TAG, 1, 20, FeedBlock.CATEGORY, arrayListOf(TagRef(1)), null, 0)).getOrThrow()
        assertTrue(romance.data.isNotEmpty() && romance.data.all { d -> d.category!!.any { it.id == 1L } })

        val first = hot.data.first()
        // Two VidRefs go in, but the answer holds only first.id; VidRef(1002, 1) yields nothing
        // here.
        val byId = control.fetchDramaList(DramaListReq(FeedRequestType.VIDS, 1, 10, FeedBlock.CATEGORY, null, arrayListOf(VidRef(first.id, 2), VidRef(1002, 1)), 0)).getOrThrow()
        assertEquals(listOf(first.id), byId.data.map { it.id })

        val play = control.fetchDramaDetail(DramaDetailRequest(first.id, 2)).getOrThrow()
        assertEquals(first.id, play.vid)
        // expireTime is compared in seconds, so it must lie after the current Unix second.
        assertTrue(play.expireTime!! > System.currentTimeMillis() / 1000)
        // A detail request whose second value is 10_000 gives a failed Result rather than
        // throwing.
        assertTrue(control.fetchDramaDetail(DramaDetailRequest(first.id, 10_000)).isFailure)

        // Searching the last word of the first title must find that same drama again.
        val found = control.searchDrama(DramaSearchReq(1, 10, first.title!!.split(" ").last(), true)).getOrThrow()
        assertTrue(found.data.any { it.id == first.id })
    }

    @Test
    fun shortPlayServesItsOwnDramas() = runBlocking {
        val backend = standin.backend.BackendServer().start()
        // Both SDKs are initialised with the application after the backend starts and before the
        // control is built.
        PSSDK.init(RuntimeEnvironment.getApplication(), null)
        JOWOSdk.init(RuntimeEnvironment.getApplication(), null)
        val control = ByteDramaResControl()
        control.cacheCategories(listOf("en"))
        val feed = control.fetchDramaList(DramaListReq(FeedRequestType.BLOCK, 1, 4, FeedBlock.FORYOU, null, null, 0)).getOrThrow()
        assertEquals(4, feed.data.size)
        assertTrue(feed.data.all { it.from == 1 && it.uniqueId.startsWith("1_") })
        assertTrue(feed.hasMore)
        // The ShortPlay list succeeds, yet play data for its first item is a failed Result.
        assertTrue(control.fetchDramaDetail(DramaDetailRequest(feed.data[0].id, 1)).isFailure)
        backend.stop()
    }

    /** The ShortPlay SDK's NetClient keeps a list answer on disk while its cache strategy allows. */
    @Test
    fun shortPlayListComesFromTheDiskCacheWhileFresh(): Unit = runBlocking {
        // Set before PSSDK.init so the list cache gets an expiry of 60 and a count of 2.
        System.setProperty("pssdk.req_cache_strategy", """{"list": {"expire_time": 60, "count": 2}}""")
        val backend = standin.backend.BackendServer().start()
        PSSDK.init(RuntimeEnvironment.getApplication(), null)
        val control = ByteDramaResControl()
        control.cacheCategories(listOf("en"))
        val req = DramaListReq(FeedRequestType.BLOCK, 1, 4, FeedBlock.FORYOU, null, null, 0)
        val first = control.fetchDramaList(req).getOrThrow()
        val dir = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "pssdk/rq")
        // Polls every 20 ms for up to 5 seconds until pssdk/rq holds a file, since the write may
        // finish after the list returns.
        withTimeout(5000) { while (dir.list().isNullOrEmpty()) delay(20) }
        backend.stop()
        // With the backend stopped, the same request must come from disk with the same ids, while
        // the uncached page 2 fails.
        assertEquals(first.data.map { it.id }, control.fetchDramaList(req).getOrThrow().data.map { it.id })
        assertTrue(control.fetchDramaList(req.copy(page = 2)).isFailure)
        // Cleared so later tests that init PSSDK don't pick up this strategy.
        System.clearProperty("pssdk.req_cache_strategy")
    }
}
