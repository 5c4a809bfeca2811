/*
 * Hands out the shared CheckInDataSerializer instance as this type's serializer.
 */
package app.reward;

import kotlinx.serialization.SerializationStrategy;

public final class CheckInDataCompanion {
    public final SerializationStrategy serializer() {
        return CheckInDataSerializer.INSTANCE;
    }
}
