/*
 * Holds one shared float, a, set to 2f by a static initializer.
 */
package androidx.compose.foundation.text;

public abstract class z1_2 {

    public static final float a;

    static {
        a = 2f;
    }
}
