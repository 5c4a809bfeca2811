/*
 * Returns the same shared ColorSchemeEntitySerializer instance on every call.
 */
package com.android.now.uicomponent.theme;

/** Companion giving access to the generated serializer. */
public final class ColorSchemeCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return ColorSchemeEntitySerializer.instance;
    }
}
