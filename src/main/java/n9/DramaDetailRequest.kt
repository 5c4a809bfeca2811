package n9

/** Asks a source for the play data of episode [dramaNum] of drama [vid]. */
data class DramaDetailRequest(val vid: Long, val dramaNum: Int)
