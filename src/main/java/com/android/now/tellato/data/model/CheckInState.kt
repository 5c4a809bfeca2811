package com.android.now.tellato.data.model

/**
 * The state a day of the 7-day check-in is drawn with.
 */
enum class CheckInState {
    CHECKED,
    PENDING,
}
