/*
 * Returns the serializer held by RewardType.$cachedSerializer$delegate, read through getValue and
 * cast to SerializationStrategy.
 */
package app.reward;

import app.serialization.SerializationStrategy;

public final class RewardTypeCompanion {
    public final SerializationStrategy serializer() {
        return (SerializationStrategy) RewardType.$cachedSerializer$delegate.getValue();
    }
}
