/*
 * Holds the playback speed chosen for a drama, plus a fixed list of selectable speeds.
 */
package app.drama.entity

data class PlaybackSpeedEntity(
    val dramaId: Long,
    val uniqueId: String,
    val from: Int,
    val speed: Float,
) {
    /**
     * Hashes the same four fields the generated equals compares, so equal instances hash alike,
     * though in a different order from the constructor.
     */
    override fun hashCode(): Int {
        var result = uniqueId.hashCode()
        result = result * 31 + dramaId.hashCode()
        result = result * 31 + speed.hashCode()
        return result * 31 + from.hashCode()
    }

    override fun toString(): String =
        "PlaybackSpeedEntity(uniqueId=$uniqueId, dramaId=$dramaId, speed=$speed, from=$from)"

    companion object {
        /**
         * Six ascending choices from half to double rate, exposed to Java as a static field.
         */
        @JvmField
        val PLAYBACK_SPEEDS = listOf(
            0.5f,
            0.75f,
            1.0f,
            1.25f,
            1.5f,
            2.0f
        )
    }
}
