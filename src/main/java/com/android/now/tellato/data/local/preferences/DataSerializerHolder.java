/*
 * Returns the UnlockCallback singleton as this holder's serializer.
 */
package com.android.now.tellato.data.local.preferences;

public final class DataSerializerHolder {
    public final bk.b_2 serializer() {
        return UnlockCallback.INSTANCE;
    }
}
