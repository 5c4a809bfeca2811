/*
 * Requests a page of dramas matching keywords, optionally with fuzzy matching.
 */
package n9

data class DramaSearchReq(
    val page: Int,
    val pageSize: Int,
    val keywords: String,
    val isFuzzy: Boolean,
) {
    // The source is always 0; keywords come first in hashCode and toString.
    override fun hashCode(): Int {
        // Keywords seed the hash, then page, pageSize, isFuzzy and the constant 0 fold in with
        // factor 31. equals stays the generated one over the four properties.
        var result = keywords.hashCode()
        result = result * 31 + page.hashCode()
        result = result * 31 + pageSize.hashCode()
        result = result * 31 + isFuzzy.hashCode()
        return result * 31 + 0.hashCode()
    }

    override fun toString(): String =
        "DramaSearchReq(keywords=$keywords, page=$page, pageSize=$pageSize, isFuzzy=$isFuzzy, from=0)"
}
