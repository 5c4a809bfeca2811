package app.keys

/**
 * A kind of window whose showing the window-control rules limit. The built-in kinds are keys of
 * WindowShowConfig.Default.
 */
interface WindowType {
    companion object {
        val TWICE_DAILY = WindowTypeKey("twice_daily")
        val ON_START = WindowTypeKey("on_start")
        val EVERY_THREE_DAYS = WindowTypeKey("every_three_days")
        val ONCE_EVERY_THREE_DAYS = WindowTypeKey("once_every_three_days")
        val ONCE_EVERY_TWO_WEEKS = WindowTypeKey("once_every_two_weeks")
    }
}
