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
}
