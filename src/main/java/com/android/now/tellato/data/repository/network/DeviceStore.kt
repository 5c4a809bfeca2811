/*
 * Builds JSON request-body strings by wrapping a CommonRequestParams header and an optional
 * request map in a RequestEnvelope, then encoding it through the shared companion json. The
 * instance fields dramaId and sessionId feed every instance-built header, so updateDramaId should
 * run before building bodies that must carry the current drama. buildPointBody and
 * buildEpisodeBody both go through buildRequestBody. Any failure while building or encoding comes
 * back as an IllegalArgumentException.
 */
package com.android.now.tellato.data.repository.network

import com.android.now.tellato.data.PreferenceDataHolder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.ZoneOffset
import java.time.ZonedDateTime

class DeviceStore {

    /**
     * A value of 0 or below means no drama, and the header then carries null.
     */
    var dramaId: Long = 0L

    /**
     * An empty string means no session, and the header then carries null.
     */
    var sessionId: String = ""

    companion object {
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

        /**
         * Unlike buildRequestBody, this puts deviceId in the first header slot, stamps the time in
         * the system default zone rather than UTC, and always sends null for the drama id and the
         * request map.
         */
        fun buildDeviceBody(deviceId: String): String {
            return try {
                val request = RequestEnvelope(
                    app = CommonRequestParams(
                        device_id = deviceId,
                        timezone = java.time.ZonedDateTime.now().toString(),
                        drama_user_id = null
                    ),
                    req = null
                )

                json.encodeToString(RequestEnvelope.serializer(), request)
            } catch (e: Exception) {
                // Only the message of the original exception is kept; it is not attached as the
                // cause.
                throw IllegalArgumentException("构建请求体失败: ${e.message}")
            }
        }
    }

    fun buildRequestBody(req: Map<String, Any>?): String {
        return try {
            // For example, dramaId 0 gives null and dramaId 42 gives 42.
            val dramaIdInt = if (dramaId > 0) dramaId else null
            val sessionIdStr = if (sessionId.isEmpty()) null else sessionId

            val requestBody = RequestEnvelope(
                app = CommonRequestParams(
                    device_id = sessionIdStr,
                    timezone = ZonedDateTime.now(ZoneOffset.UTC).toString(),
                    drama_user_id = dramaIdInt
                ),
                req = req?.let { map ->
                    buildJsonObject {
                    // Strings, numbers and booleans each take their own call, and any other value
                    // is sent as its toString text.
                    map.forEach { (key, value) ->
                        when (value) {
                            is String -> put(key, value)
                            is Number -> put(key, value)
                            is Boolean -> put(key, value)
                            else -> put(key, value.toString())
                        }
                    }
                    // A null map leaves req null, while an empty map still produces an empty
                    // builder result.
                    }
                }
            )
            json.encodeToString(RequestEnvelope.serializer(), requestBody)
        } catch (e: Exception) {
            throw IllegalArgumentException("构建请求体失败: ${e.message}")
        }
    }

    fun buildPointBody(
        drama_id: Long,
        episode_id: Int,
        drama_total: Int,
        point: Int,
        from: String
    ): String {
        // The ids are passed as strings, so they take the String branch, while drama_total and
        // point stay Ints and take the Number branch; for example, drama_id 42 is sent as "42".
        return buildRequestBody(
            mapOf(
                "drama_id" to drama_id.toString(),
                "episode_id" to episode_id.toString(),
                "drama_total" to drama_total,
                "point" to point,
                "from" to from
            )
        )
    }

    fun buildEpisodeBody(
        episode_id: Int,
        drama_total: Int,
        drama_id: Long,
        from: String
    ): String {
        return buildRequestBody(
            mapOf(
                "drama_id" to drama_id.toString(),
                "episode_id" to episode_id.toString(),
                "drama_total" to drama_total,
                "from" to from
            )
        )
    }

    /**
     * dramaId is always stored, but only a positive id is copied to
     * PreferenceDataHolder.coverLoadTime, so storing 0 clears the request field and leaves the
     * preference unchanged.
     */
    fun updateDramaId(id: Long) {
        dramaId = id
        if(dramaId > 0) {
            PreferenceDataHolder.coverLoadTime.value = id
        }
    }

    /** The device id the request header carries (the same field as sessionId). */
    var deviceId: String
        get() = sessionId
        set(value) {
            sessionId = value
        }

    fun updateDeviceId(id: String) {
        deviceId = id
    }

    fun updateDramaUserId(id: Long) = updateDramaId(id)

    fun buildInitRequestBody(deviceId: String): String = buildDeviceBody(deviceId)

    fun toJson(req: Map<String, Any>?): String = buildRequestBody(req)

    /** The body of a coin unlock: which drama, how many points, the unlock type and episode. */
    fun unlockDrama(
        from_drama_id: Long,
        target_point: Int,
        unlock_ep_type_drama_hub: Int,
        unlock_ep_number: Int,
        from: String
    ): String = buildRequestBody(
        mapOf(
            "from_drama_id" to from_drama_id.toString(),
            "target_point" to target_point,
            "unlock_ep_type_drama_hub" to unlock_ep_type_drama_hub,
            "unlock_ep_number" to unlock_ep_number,
            "from" to from
        )
    )

    /** The body of an ad unlock: the points, the episode, the drama ([form]) and its source. */
    fun advUnlockDrama(point: Int, episodeId: Int, form: Long, from: String): String = buildRequestBody(
        mapOf(
            "point" to point,
            "episode_id" to episodeId,
            "drama_id" to form.toString(),
            "from" to from
        )
    )
}
