package n9

data class DramaPlayRes(
    val vid: Long,
    val fileId: String?,
    val playerSign: String?,
    val expireTime: Long?,
) {
    // The source is always 2; it is part of hashCode and toString but not of equals.
    override fun hashCode(): Int {
        // Null fields contribute 0, and each step multiplies by 31 before adding the next field.
        var result = vid.hashCode()
        result = result * 31 + (fileId?.hashCode() ?: 0)
        result = result * 31 + (playerSign?.hashCode() ?: 0)
        result = result * 31 + (expireTime?.hashCode() ?: 0)
        // The constant is the same for every instance, so objects equal under the data class
        // equals still hash equal.
        return result * 31 + 2.hashCode()
    }

    override fun toString(): String =
        "DramaPlayRes(vid=$vid, fileId=$fileId, playerSign=$playerSign, expireTime=$expireTime, from=2)"
}
