package ads.revenue

/** The value summed for one reporting window since lastTime; cache keeps each tracker's record. */
class AdValueRecord(var lastTime: Long, var value: Float) {
    companion object {
        val cache = HashMap<String, AdValueRecord>()
    }
}
