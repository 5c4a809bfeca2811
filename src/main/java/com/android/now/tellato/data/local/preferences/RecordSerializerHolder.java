/*
 * Returns the RecordSerializer singleton as this holder's serializer.
 */
package com.android.now.tellato.data.local.preferences;

public final class RecordSerializerHolder {

    public final bk.b_2 serializer() {
        return RecordSerializer.INSTANCE;
    }
}
