package el

/** The logger under its obfuscated name. */
object b_2 {
    @JvmField
    val a = logging.AnalyticsHub
}
