/* Stand-in for the app's backend (the drama API whose base URL the app takes from remote config
 * "drama_aws_base_url" and BuildConfig.IDENTITY_API_HOST). A small HTTP server on 127.0.0.1 that
 * keeps users, coin balances, episode unlocks and a 7-day check-in in memory and pages the shared
 * catalogue (standin.content.Catalogue) and serves its dramas' highlight clips (/media/highlight/<id>.mp4:
 * [clip], silence that media3 plays); under /pssdk/ it answers the ShortPlay SDK stand-in's list
 * requests (plain JSON, sent through the SDK's NetClient). Request bodies other than user init come wrapped as
 * {"app_name", "data"}; "data" is read back with the app's own code (com.bumptech.glide.d_2).
 * Answers are {"code", "message", "data"}: code 200 on success, another code for a refused
 * operation (unknown user 401, not enough coins 402, already checked in today 409). */
package standin.backend

import com.bumptech.glide.d_2
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneOffset
import org.json.JSONArray
import org.json.JSONObject
import standin.content.Catalogue
import standin.localServer
import standin.stopNow

class BackendServer(port: Int = DEFAULT_PORT) {
    private class Unlock(var maxEpisode: Int, val total: Int, val from: String)
    private class CheckIn(var lastDay: LocalDate?, var streak: Int)

    private val users = LinkedHashMap<String, Long>()
    private val coins = HashMap<Long, Int>()
    private val unlocks = HashMap<Long, LinkedHashMap<Long, Unlock>>()
    private val checkIns = HashMap<Long, CheckIn>()
    private val lock = Any()

    private val server = localServer(port, "/", "standin-backend", ::handle)

    /** The base URL the app is pointed at, for example http://127.0.0.1:8321. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start() = apply { server.start() }

    fun stop() = server.stopNow()

    /** Today as the server counts check-in days; tests may move it. */
    var today: () -> LocalDate = { LocalDate.now(ZoneOffset.UTC) }

    /** The Google Forms responses the app posted (feedback, error reports), as sent. */
    val formResponses = ArrayList<String>()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        // Unlike Google Forms, which answers a form post with an HTML page, this stub only keeps
        // the posted body and answers 200 with no body.
        if (path.endsWith("/formResponse")) {
            val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            println("backend: POST $path $form")
            synchronized(lock) { formResponses += form }
            exchange.sendResponseHeaders(200, -1)
            return
        }
        if (path.startsWith("/media/highlight/")) {
            println("backend: GET $path")
            val bytes = clip(2)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            return
        }
        val query = parseQuery(exchange.requestURI.rawQuery)
        println("backend: ${exchange.requestMethod} $path ${exchange.requestURI.rawQuery.orEmpty()}")
        val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val answer = try {
            if (path.startsWith("/pssdk/")) synchronized(lock) { shortPlay(path, JSONObject(raw)) } else {
            val body = when {
                raw.isBlank() -> JSONObject()
                path == "/api/v1/user/init" -> JSONObject(raw)
                else -> JSONObject(d_2.decodeBody(JSONObject(raw).getString("data")))
            }
            val app = body.optJSONObject("app") ?: JSONObject()
            val req = body.optJSONObject("req") ?: JSONObject()
            val language = exchange.requestHeaders.getFirst("x-lang")
            synchronized(lock) { route(path, query, app, req, language) }
            }
        } catch (e: Exception) {
            exchange.sendResponseHeaders(400, -1)
            return
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val bytes = answer.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(path: String, query: Map<String, String>, app: JSONObject, req: JSONObject, language: String?): JSONObject? {
        when (path) {
            "/api/v1/user/init" -> {
                val deviceId = app.optString("device_id").ifEmpty { return fail(400, "device_id missing") }
                val id = users.getOrPut(deviceId) { FIRST_USER_ID + users.size }
                return ok(JSONObject().put("device_id", deviceId).put("drama_user_id", id))
            }
            "/api/v1/drama/list" -> {
                val tags = query["category_id"].orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
                val list = Catalogue.of(null, language).filter { d -> tags.isEmpty() || d.tags.any { it in tags } }
                return ok(dramaPage(list, query.int("page", 1), query.int("pageSize", 20)))
            }
            "/api/v1/rank/list" -> {
                val all = Catalogue.of(null, language)
                val list = when (req.optInt("type")) {
                    1 -> all.sortedBy { it.rank }
                    2 -> all.sortedByDescending { it.heat }
                    3 -> all.sortedWith(compareByDescending<Catalogue.Drama> { it.isNew }.thenByDescending { it.id })
                    else -> all.sortedBy { (it.id * 7919) % 97 }
                }
                return ok(dramaPage(list, req.optInt("page", 1), req.optInt("page_size", 20)))
            }
            "/api/v1/category/list" -> {
                val all = Catalogue.of(null, language)
                val list = JSONArray()
                for (c in Catalogue.categories) {
                    list.put(JSONObject().put("id", c.id).put("name", c.name)
                        .put("count", all.count { c.id in it.tags }).put("img_url", language ?: "en").put("diff_time", 0))
                }
                return ok(JSONObject().put("list", list))
            }
            "/api/v1/category/featured" -> {
                val all = Catalogue.of(null, language)
                val page = query.int("page", 1)
                val pageSize = query.int("pageSize", 10)
                val items = JSONArray()
                for (c in Catalogue.page(Catalogue.categories, page, pageSize)) {
                    val dramas = JSONArray()
                    all.filter { c.id in it.tags }.take(10).forEach { dramas.put(dramaJson(it)) }
                    items.put(JSONObject().put("id", c.id).put("name", c.name).put("dramas", dramas))
                }
                return ok(JSONObject().put("items", items).put("has_more", page * pageSize < Catalogue.categories.size))
            }
        }
        if (!path.startsWith("/api/v1/")) return null
        val user = userOf(app) ?: return fail(401, "unknown user")
        when (path) {
            "/api/v1/points/balance" -> return ok(JSONObject().put("points", balance(user)))
            "/api/v1/points/update" -> {
                val point = req.optInt("point")
                val operation = req.opt("operation")?.toString()?.lowercase()
                val change = if (operation in SUBTRACT) -point else point
                if (balance(user) + change < 0) return fail(402, "not enough points")
                coins[user] = balance(user) + change
                return ok(JSONObject().put("points", balance(user)))
            }
            "/api/v1/checkin/do" -> {
                val state = checkIns.getOrPut(user) { CheckIn(null, 0) }
                val day = today()
                if (state.lastDay == day) return fail(409, "already checked in today")
                state.streak = if (state.lastDay == day.minusDays(1) && state.streak < 7) state.streak + 1 else 1
                state.lastDay = day
                coins[user] = balance(user) + req.optInt("point")
                return ok(balance(user))
            }
            "/api/v1/drama/unlock" -> {
                val point = req.optInt("target_point")
                if (point < 0 || balance(user) < point) return fail(402, "not enough points")
                coins[user] = balance(user) - point
                unlock(user, req.optLong("from_drama_id"), req.optInt("unlock_ep_number"), req.optString("from"))
                return ok(balance(user))
            }
            "/api/v1/drama/adv_unlock" -> {
                unlock(user, req.optLong("drama_id"), req.optInt("episode_id"), req.optString("from"))
                return ok("ok")
            }
            "/api/v1/drama/unlocked_list" -> {
                val list = JSONArray()
                unlocks[user]?.forEach { (id, u) ->
                    list.put(JSONObject().put("drama_id", id).put("max_episode", u.maxEpisode)
                        .put("drama_total", u.total).put("from", u.from))
                }
                return ok(list)
            }
        }
        return null
    }

    /** The ShortPlay SDK's list requests (source 1), answered as {cypher 0, message: {code, data}}. */
    private fun shortPlay(path: String, req: JSONObject): JSONObject? {
        val all = Catalogue.of(1, req.optString("language").ifEmpty { null })
        val index = req.optInt("index", 1)
        val count = req.optInt("count", 20)
        val list = when (path) {
            "/pssdk/feed" -> all.sortedByDescending { it.heat }
            "/pssdk/category" -> all.filter { req.optLong("category_id") in it.tags }
            "/pssdk/detail" -> req.optJSONArray("ids").let { ids -> (0 until (ids?.length() ?: 0)).mapNotNull { i -> Catalogue.byId(ids!!.optLong(i))?.takeIf { it.source == 1 } } }
            "/pssdk/search" -> Catalogue.search(all, req.optString("keyword"), req.optBoolean("fuzzy"))
            else -> return null
        }
        val items = JSONArray()
        val page = if (path == "/pssdk/detail") list else Catalogue.page(list, index, count)
        for (d in page) {
            val category = JSONObject()
            Catalogue.categories.filter { it.id in d.tags }.forEach { category.put(it.id.toString(), it.name) }
            items.put(JSONObject().put("shortplay_id", d.id).put("title", d.title).put("desc", d.description)
                .put("cover_image", d.cover).put("total", d.episodes).put("progress_state", if (d.finished) 1 else 0)
                .put("language", d.language).put("category", category))
        }
        val hasMore = path != "/pssdk/detail" && index * count < list.size
        val data = JSONObject().put("list", items).put("has_more", hasMore)
        return JSONObject().put("cypher", 0).put("message", JSONObject().put("code", 0).put("data", data).toString())
    }

    /** The user a request names: by drama_user_id when given, else by device_id. */
    private fun userOf(app: JSONObject): Long? {
        val id = app.optLong("drama_user_id", -1)
        if (id > 0) return id.takeIf { it in users.values }
        return users[app.optString("device_id")]
    }

    private fun balance(user: Long) = coins[user] ?: 0

    private fun unlock(user: Long, dramaId: Long, episode: Int, from: String) {
        val total = Catalogue.byId(dramaId)?.episodes ?: episode
        val records = unlocks.getOrPut(user) { LinkedHashMap() }
        val record = records.getOrPut(dramaId) { Unlock(0, total, from) }
        record.maxEpisode = maxOf(record.maxEpisode, episode)
    }

    private fun dramaPage(list: List<Catalogue.Drama>, page: Int, pageSize: Int): JSONObject {
        val items = JSONArray()
        Catalogue.page(list, page, pageSize).forEach { items.put(dramaJson(it)) }
        return JSONObject().put("list", items).put("has_more", maxOf(page, 1) * pageSize < list.size)
    }

    /** The fields DramaRepository2.toDramaDetail reads, in the meaning it gives them (cn_name: the highlight clip). */
    private fun dramaJson(d: Catalogue.Drama): JSONObject {
        val categories = JSONArray()
        Catalogue.categories.filter { it.id in d.tags }.forEach { categories.put(JSONObject().put("id", it.id).put("name", it.name)) }
        return JSONObject().put("book_id", d.id).put("book_name", d.title).put("intro", d.description)
            .put("img_url", d.language).put("total_chapter", d.episodes).put("en_name", d.cover)
            .put("categories", categories).put("heat_num", if (d.finished) 1 else 0)
            .put("book_status", d.dubbed).put("book_diff_time", d.source)
            .put("cn_name", if (d.highlight) "$url/media/highlight/${d.id}.mp4" else null)
    }

    private fun ok(data: Any) = JSONObject().put("code", 200).put("message", "ok").put("data", data)

    private fun fail(code: Int, message: String) = JSONObject().put("code", code).put("message", message)

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun Map<String, String>.int(key: String, default: Int) = this[key]?.toIntOrNull() ?: default

    companion object {
        /** The port from the system property "standin.backend.port", else 8321. */
        val DEFAULT_PORT: Int get() = System.getProperty("standin.backend.port")?.toIntOrNull() ?: 8321
        private const val FIRST_USER_ID = 10001L
        private val SUBTRACT = setOf("2", "-1", "sub", "reduce", "decrease", "consume")

        /** [seconds] of silence as a WAV file (8 kHz, 16-bit mono), the stand-in's highlight clip. */
        fun clip(seconds: Int): ByteArray = java.nio.ByteBuffer.allocate(44 + 16000 * seconds).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + 16000 * seconds); put("WAVEfmt ".toByteArray())
            putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(16000 * seconds)
        }.array()

        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toIntOrNull() ?: DEFAULT_PORT).start()
            println("backend stand-in on ${server.url}")
        }
    }
}
