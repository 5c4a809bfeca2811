/*
 * Holds a progress count and a date string, compared by value. One constructor validates a
 * decoding bitmask, and the other takes the values directly.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.android.now.tellato.data.local.preferences

@kotlinx.serialization.Serializable(with = TaskProgressDataSerializer::class)
class RewardProgress {
    val progress: Int
    val date: String

    constructor(seenFields: Int, progress: Int, date: String?) {
        // Both fields must have been decoded.
        if (3 != (seenFields and 3)) {
            // With a mask such as 1, where date is missing, the mask, the required value 3 and the
            // descriptor go to throwMissingFieldException, which throws.
            kotlinx.serialization.internal.throwMissingFieldException(seenFields, 3, TaskProgressDataSerializer.descriptor)
            throw NullPointerException()
        }
        this.progress = progress
        this.date = date!!
    }

    constructor(progress: Int, date: String) {
        this.progress = progress
        this.date = date
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RewardProgress) {
            return false
        }
        if (progress != other.progress) {
            return false
        }
        if (date != other.date) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields as 31 * progress + date.hashCode(); for progress 2, the first term
        // is 62.
        val result = progress.hashCode() * 31
        return date.hashCode() + result
    }

    override fun toString(): String = "TaskProgressData(progress=$progress, date=$date)"

    companion object {
    }
}
