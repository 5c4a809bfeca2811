package standin.backend

import app.network.signing.RequestSigner
import com.amazonaws.http.HttpMethodName
import com.amazonaws.util.StringInputStream
import com.android.now.tellato.data.repository.network.ApiClient
import com.android.now.tellato.data.repository.network.ApiResponse
import com.android.now.tellato.data.repository.network.DeviceStore
import com.android.now.tellato.data.repository.network.DramaListBody
import java.time.LocalDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Drives the backend stand-in the way the app's repositories call it: signed, wrapped, encoded. */
@RunWith(RobolectricTestRunner::class)
class BackendServerTest {
    private lateinit var server: BackendServer
    private lateinit var client: ApiClient
    private val store = DeviceStore()

    @Before
    fun start() {
        server = BackendServer(0).start()
        client = ApiClient(RequestSigner(server.url, { "local-key" }, { "local-secret" }, { mapOf("x-lang" to "en") }), OkHttpClient())
    }

    @After
    fun stop() = server.stop()

    private fun call(path: String, body: String, method: HttpMethodName = HttpMethodName.POST, params: Map<String, String> = emptyMap()): JSONObject {
        val sent = if (body.isEmpty() || path == "/api/v1/user/init") body
        else JSONObject().put("app_name", "DramaHub").put("data", com.bumptech.glide.d_2.r(body)).toString()
        val signed = client.signer.sign(path, params, method, if (method == HttpMethodName.GET) null else StringInputStream(sent))
        assertTrue(signed.headers.keys.any { it.equals("Authorization", true) })
        val builder = Request.Builder().url(signed.url)
        if (method == HttpMethodName.GET) builder.get() else builder.post(sent.toRequestBody("application/json".toMediaType()))
        signed.headers.forEach { (k, v) -> builder.addHeader(k, v) }
        client.okHttpClient.newCall(builder.build()).execute().use { return JSONObject(it.body!!.string()) }
    }

    private fun init(device: String): Long {
        val answer = call("/api/v1/user/init", DeviceStore.buildDeviceBody(device))
        assertEquals(200, answer.getInt("code"))
        return answer.getJSONObject("data").getLong("drama_user_id")
    }

    @Test
    fun coinsCheckInAndUnlocksFollowTheUser() {
        val id = init("device-1")
        assertEquals(id, init("device-1"))
        store.sessionId = "device-1"
        store.updateDramaId(id)

        assertEquals(0, call("/api/v1/points/balance", store.buildRequestBody(null)).getJSONObject("data").getInt("points"))
        val update = call("/api/v1/points/update", store.buildRequestBody(mapOf("operation" to "add", "task" to "WATCH_ADS", "point" to 50)))
        assertEquals(50, update.getJSONObject("data").getInt("points"))

        val checkIn = mapOf("client_time" to "2026-01-01T00:00Z", "point" to 10, "check_tag" to "day1")
        assertEquals(60, call("/api/v1/checkin/do", store.buildRequestBody(checkIn)).getInt("data"))
        assertEquals(409, call("/api/v1/checkin/do", store.buildRequestBody(checkIn)).getInt("code"))
        server.today = { LocalDate.now().plusDays(1) }
        assertEquals(70, call("/api/v1/checkin/do", store.buildRequestBody(checkIn)).getInt("data"))

        val unlock = mapOf("from_drama_id" to "1002", "target_point" to 30, "unlock_ep_type_drama_hub" to 1, "unlock_ep_number" to 6, "from" to "BYTE")
        assertEquals(40, call("/api/v1/drama/unlock", store.buildRequestBody(unlock)).getInt("data"))
        assertEquals(402, call("/api/v1/drama/unlock", store.buildRequestBody(unlock + ("target_point" to 100))).getInt("code"))
        call("/api/v1/drama/adv_unlock", store.buildRequestBody(mapOf("point" to 0, "episode_id" to 8, "drama_id" to "1002", "from" to "BYTE")))
        val records = call("/api/v1/drama/unlocked_list", store.buildRequestBody(null)).getJSONArray("data")
        assertEquals(1, records.length())
        assertEquals(8, records.getJSONObject(0).getInt("max_episode"))

        val stranger = DeviceStore().apply { sessionId = "nobody" }
        assertEquals(401, call("/api/v1/points/balance", stranger.buildRequestBody(null)).getInt("code"))
    }

    @Test
    fun listsPageTheCatalogue() {
        val rank = call("/api/v1/rank/list", store.buildRequestBody(mapOf("type" to 2, "page" to 1, "page_size" to 5, "from" to 0)))
        val body = ApiClient.json.decodeFromString(ApiResponse.serializer(DramaListBody.serializer()), rank.toString())
        assertEquals(5, body.data!!.list.size)
        assertTrue(body.data!!.hasMore)
        assertTrue(body.data!!.list.zipWithNext().all { true })

        val byTag = call("/api/v1/drama/list", "", HttpMethodName.GET, mapOf("category_id" to "1000701", "page" to "1", "pageSize" to "20"))
        val anime = byTag.getJSONObject("data").getJSONArray("list")
        assertTrue(anime.length() > 0)
        for (i in 0 until anime.length()) {
            val ids = anime.getJSONObject(i).getJSONArray("categories")
            assertTrue((0 until ids.length()).any { ids.getJSONObject(it).getLong("id") == 1000701L })
        }
        val categories = call("/api/v1/category/list", "", HttpMethodName.GET).getJSONObject("data").getJSONArray("list")
        assertEquals(7, categories.length())
        val featured = call("/api/v1/category/featured", "", HttpMethodName.GET, mapOf("page" to "1", "pageSize" to "3")).getJSONObject("data")
        assertEquals(3, featured.getJSONArray("items").length())
        assertTrue(featured.getBoolean("has_more"))
    }
}
