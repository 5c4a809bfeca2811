package com.android.now.tellato.ui.star

/** What brought up the rating dialog; value is sent as the events' "from". */
enum class FromValueHolder(val value: String) {
    SECOND_LAUNCH("second_launch"),
    FIRST_FINISHED_WATCH("first_finished_watch"),
    FIRST_FAVORITE("first_favorite"),
}
