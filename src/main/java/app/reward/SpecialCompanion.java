/*
 * Supplies UnlockRecordSerializer.INSTANCE as the serialization strategy it returns.
 */
package app.reward;

import app.serialization.SerializationStrategy;

public final class SpecialCompanion {
    public final SerializationStrategy serializer() {
        return UnlockRecordSerializer.INSTANCE;
    }
}
