/*
 * Turns RewardType values into fixed strings and back, using a primitive string descriptor. The
 * mapping is written out by hand, so each wire string is independent of the enum constant names.
 */
package app.reward

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer

/**
 * 奖励类型序列化器
 */
object RewardTypeSerializer : KSerializer<RewardType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("RewardType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: RewardType) {
        val s = when (value) {
            RewardType.LOGIN_ACCOUNT    -> "LOGIN_ACCOUNT"
            RewardType.WATCH_TIME_MINUTES-> "WATCH_TIME_MINUTES"
            // The wire value "WATCH_AD" differs from the constant name WATCH_ADS. Keep both
            // branches in step when renaming.
            RewardType.WATCH_ADS  -> "WATCH_AD"
        }
        encoder.encodeString(s)
    }

    override fun deserialize(decoder: Decoder): RewardType {
        // Matching is exact and case-sensitive. Any other string, including a lower-case one,
        // throws IllegalArgumentException.
        return when (val s = decoder.decodeString()) {
            "LOGIN_ACCOUNT"    -> RewardType.LOGIN_ACCOUNT
            "WATCH_TIME_MINUTES"-> RewardType.WATCH_TIME_MINUTES
            "WATCH_AD"  -> RewardType.WATCH_ADS
            else          -> throw IllegalArgumentException("Invalid reward type: $s")
        }
    }
}
