package n9

/** A tag (category) id in a list request. */
data class TagRef(val id: Long)
