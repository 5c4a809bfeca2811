/*
 * Returns the serializer held by ResetCycle.$cachedSerializer$delegate, read through getValue and
 * cast to SerializationStrategy.
 */
package app.reward;

import app.serialization.SerializationStrategy;

public final class RepeatPeriodCompanion {
    public final SerializationStrategy serializer() {
        return (SerializationStrategy) ResetCycle.$cachedSerializer$delegate.getValue();
    }
}
