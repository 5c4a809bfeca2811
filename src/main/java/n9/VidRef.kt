package n9

/** A drama id in a list request, with the source that serves it (the `from` code). */
data class VidRef(val vid: Long, val sourceType: Int)
