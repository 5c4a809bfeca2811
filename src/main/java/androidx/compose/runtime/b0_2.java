/*
 * Holds one shared b0_2 instance and a default Marker constant.
 */
package androidx.compose.runtime;

import internal.Marker;

public final class b0_2 {

    public static final b0_2 a = new b0_2();
    public static final Marker b = Marker.DEFAULT;
}
