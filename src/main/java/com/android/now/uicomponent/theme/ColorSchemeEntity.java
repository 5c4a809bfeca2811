/*
 * Immutable color scheme with primary and background colors, each in a normal and a dark variant,
 * plus a flag for dialog backgrounds. It is built either directly or by the serializer, which
 * passes a bitmask of the fields it read. Equality, hashing and toString cover all five fields, so
 * schemes with equal values are interchangeable.
 */
package com.android.now.uicomponent.theme;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class ColorSchemeEntity {

    public static final ColorSchemeCompanion Companion = new ColorSchemeCompanion();

    public final int primaryColor;

    public final int backgroundColor;

    public final int primaryDarkColor;

    public final int backgroundDarkColor;

    public final boolean alsoApplyToDialogBackground;

    /**
     * Default scheme with all colors set to zero.
     */
    public static final ColorSchemeEntity DEFAULT_SCHEME;

    /**
     * The argument order differs from the field order: the flag comes fourth and
     * backgroundDarkColor last.
     */
    public ColorSchemeEntity(int primaryColor, int backgroundColor, int primaryDarkColor, boolean alsoApplyToDialogBackground, int backgroundDarkColor) {
        this.primaryColor = primaryColor;
        this.backgroundColor = backgroundColor;
        this.primaryDarkColor = primaryDarkColor;
        this.backgroundDarkColor = backgroundDarkColor;
        this.alsoApplyToDialogBackground = alsoApplyToDialogBackground;
    }

    // Deserialization constructor: all five fields must be present
    public ColorSchemeEntity(int seenMask, int primaryColor, int backgroundColor, int primaryDarkColor, int backgroundDarkColor, boolean alsoApplyToDialogBackground) {
        // Each field sets one bit in seenMask, so all five give 31 (binary 11111); a mask of 15
        // lacks the top bit and falls to the error path.
        if (31 == (seenMask & 31)) {
            this.primaryColor = primaryColor;
            this.backgroundColor = backgroundColor;
            this.primaryDarkColor = primaryDarkColor;
            this.backgroundDarkColor = backgroundDarkColor;
            this.alsoApplyToDialogBackground = alsoApplyToDialogBackground;
            return;
        }
        // throwMissingFieldException gets the seen mask, the required mask 31 and the descriptor;
        // if it returns, throw null raises a NullPointerException, so no object is ever built.
        PluginExceptionsKt.throwMissingFieldException(seenMask, 31, ColorSchemeEntitySerializer.instance.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorSchemeEntity)) {
            return false;
        }
        ColorSchemeEntity colorSchemeEntity = (ColorSchemeEntity) obj;
        return this.primaryColor == colorSchemeEntity.primaryColor && this.backgroundColor == colorSchemeEntity.backgroundColor && this.primaryDarkColor == colorSchemeEntity.primaryDarkColor && this.backgroundDarkColor == colorSchemeEntity.backgroundDarkColor && this.alsoApplyToDialogBackground == colorSchemeEntity.alsoApplyToDialogBackground;
    }

    @Override
    public final int hashCode() {
        // Chains the four colors with a multiplier of 31 through a_2.c, then adds the flag's
        // Boolean hash.
        return Boolean.hashCode(this.alsoApplyToDialogBackground) + a_2.c(this.backgroundDarkColor, a_2.c(this.primaryDarkColor, a_2.c(this.backgroundColor, Integer.hashCode(this.primaryColor) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = a_2.u(this.primaryColor, this.backgroundColor, "ColorSchemeEntity(primary=", ", background=", ", primaryDark=");
        androidx.compose.ui.input.pointer.p_2.x(builder, this.primaryDarkColor, ", backgroundDark=", this.backgroundDarkColor, ", alsoApplyToDialogBackground=");
        return com.ss.ttvideoengine.i.r(builder, this.alsoApplyToDialogBackground, ")");
    }

    static {
        DEFAULT_SCHEME = new ColorSchemeEntity(0, 0, 0, false, 0);
    }
}
