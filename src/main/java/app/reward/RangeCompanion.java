/*
 * Supplies RewardResultSerializer.INSTANCE as the serialization strategy it returns.
 */
package app.reward;

import app.serialization.SerializationStrategy;

public final class RangeCompanion {
    public final SerializationStrategy serializer() {
        return RewardResultSerializer.INSTANCE;
    }
}
