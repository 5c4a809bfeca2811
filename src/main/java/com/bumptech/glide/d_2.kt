package com.bumptech.glide

import java.util.Base64

/** The app's outlined helpers under their obfuscated name. */
object d_2 {
    /**
     * Encodes a request body for the "data" field of the backend's {"app_name", "data"} wrapper:
     * the UTF-8 bytes in URL-safe Base64 without padding.
     */
    @JvmStatic
    fun r(body: String): String = Base64.getUrlEncoder().withoutPadding().encodeToString(body.toByteArray(Charsets.UTF_8))

    /** Reads a "data" field that [r] wrote. */
    @JvmStatic
    fun decodeBody(data: String): String = String(Base64.getUrlDecoder().decode(data), Charsets.UTF_8)

    /**
     * The check-in day to show for a cycle whose last check-in was day [day] (1-7) at [time]: the
     * same day when that was today, the next one (day 7 is followed by day 1) when it was
     * yesterday, and -1 when there is none or the streak broke.
     */
    @JvmStatic
    fun p(day: Int, time: Long): Int {
        if (day <= 0 || time <= 0L) return -1
        val last = java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        return when (java.time.temporal.ChronoUnit.DAYS.between(last, java.time.LocalDate.now())) {
            0L -> (day - 1) % 7 + 1
            1L -> day % 7 + 1
            else -> -1
        }
    }
}
