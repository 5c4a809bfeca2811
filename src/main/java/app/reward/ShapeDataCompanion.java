/*
 * Supplies ConsumptionDataSerializer.INSTANCE as the serialization strategy it returns.
 */
package app.reward;

import app.serialization.SerializationStrategy;

public final class ShapeDataCompanion {
    public final SerializationStrategy serializer() {
        return ConsumptionDataSerializer.INSTANCE;
    }
}
