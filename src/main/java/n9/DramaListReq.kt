package n9

/**
 * Request for one page of dramas. tagList and vids may be null.
 */
data class DramaListReq(
    val type: StarShowCoroutine,
    val page: Int,
    val pageSize: Int,
    val blockId: FeedListCallback,
    val tagList: ArrayList<String>?,
    val vids: ArrayList<Long>?,
    val from: Int,
)
