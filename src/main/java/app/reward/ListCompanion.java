/*
 * Supplies RewardCoinConfigSerializer.INSTANCE as the serialization strategy it returns.
 */
package app.reward;

import app.serialization.SerializationStrategy;

public final class ListCompanion {
    public final SerializationStrategy serializer() {
        return RewardCoinConfigSerializer.INSTANCE;
    }
}
