/*
 * Returns the UserSerializer singleton as this holder's serializer.
 */
package com.android.now.tellato.data.local.preferences;

public final class UserSerializerHolder {

    public final bk.b_2 serializer() {
        return UserSerializer.INSTANCE;
    }
}
