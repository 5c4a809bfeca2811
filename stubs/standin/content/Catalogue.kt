/* The small drama catalogue that the stand-ins of the content SDKs (j.drama.play.jowosdk,
 * com.bytedance.sdk.shortplay) and of the app's backend serve. It is read from catalogue.json
 * beside this file: the path comes from the system property "standin.catalogue", else
 * stubs/standin/content/catalogue.json under the working directory, else the class path. */
package standin.content

import org.json.JSONObject
import java.io.File

object Catalogue {
    /** source: 1 = ShortPlay SDK, 2 = JOWO SDK (the app's `from` codes). */
    data class Drama(
        val id: Long,
        val source: Int,
        val title: String,
        val description: String,
        val language: String,
        val episodes: Int,
        val tags: List<Long>,
        val heat: Int,
        val rank: Int,
        val isNew: Boolean,
        val dubbed: Boolean,
        val finished: Boolean,
        val freeEpisodes: Int,
        /** Whether the backend gives the drama a highlight clip (its inline preview on Home's carousel). */
        val highlight: Boolean = false,
    ) {
        val cover get() = "https://cdn.example/standin/covers/$id.webp"
        val coverHor get() = "https://cdn.example/standin/covers/$id-h.webp"
    }

    data class Category(val id: Long, val name: String)

    val dramas: List<Drama>
    val categories: List<Category>

    init {
        val json = JSONObject(readText())
        val c = json.getJSONArray("categories")
        categories = (0 until c.length()).map { c.getJSONObject(it).let { o -> Category(o.getLong("id"), o.getString("name")) } }
        val d = json.getJSONArray("dramas")
        dramas = (0 until d.length()).map { i ->
            val o = d.getJSONObject(i)
            val t = o.getJSONArray("tags")
            Drama(
                o.getLong("id"), o.getInt("source"), o.getString("title"), o.getString("description"),
                o.getString("language"), o.getInt("episodes"), (0 until t.length()).map { t.getLong(it) },
                o.getInt("heat"), o.getInt("rank"), o.getBoolean("isNew"), o.getBoolean("dubbed"),
                o.getBoolean("finished"), o.getInt("freeEpisodes"), o.optBoolean("highlight"),
            )
        }
    }

    private fun readText(): String {
        System.getProperty("standin.catalogue")?.let { return File(it).readText() }
        val local = File(System.getProperty("user.dir"), "stubs/standin/content/catalogue.json")
        if (local.isFile) return local.readText()
        val stream = Catalogue::class.java.classLoader?.getResourceAsStream("standin/content/catalogue.json")
            ?: error("catalogue.json not found; set -Dstandin.catalogue=<path>")
        return stream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    fun byId(id: Long): Drama? = dramas.firstOrNull { it.id == id }

    /** The dramas of one source, in one language when [language] is given and has any. */
    fun of(source: Int?, language: String?): List<Drama> {
        val all = if (source == null) dramas else dramas.filter { it.source == source }
        val inLanguage = all.filter { it.language == language }
        return if (language == null || inLanguage.isEmpty()) all else inLanguage
    }

    /** One page (1-based) of a list. */
    fun <T> page(list: List<T>, page: Int, pageSize: Int): List<T> {
        val from = (maxOf(page, 1) - 1) * pageSize
        return if (from >= list.size || pageSize <= 0) emptyList() else list.subList(from, minOf(list.size, from + pageSize))
    }

    fun search(list: List<Drama>, keywords: String, fuzzy: Boolean): List<Drama> {
        val words = keywords.trim().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        return list.filter { d ->
            val text = (d.title + " " + d.description).lowercase()
            if (fuzzy) words.any { it in text } else words.all { it in text }
        }
    }
}
