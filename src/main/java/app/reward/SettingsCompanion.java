/*
 * Supplies RewardTaskDataSerializer.INSTANCE as the serialization strategy it returns.
 */
package app.reward;

import app.serialization.SerializationStrategy;

public final class SettingsCompanion {
    public final SerializationStrategy serializer() {
        return RewardTaskDataSerializer.INSTANCE;
    }
}
