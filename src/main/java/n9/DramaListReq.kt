/*
 * Requests a page of dramas by feed type and block, with optional tag and vid filters and a source
 * code.
 */
package n9

data class DramaListReq(
    val type: FeedRequestType,
    val page: Int,
    val pageSize: Int,
    val blockId: FeedBlock,
    val tagList: ArrayList<TagRef>?,
    val vids: ArrayList<VidRef>?,
    val from: Int,
)
