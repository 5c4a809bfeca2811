package androidx.compose.runtime;

import internal.KeyedLambda;

public abstract class j_2 {

    /**
     * Each keyed lambda wraps one of the two i instances under a fixed key.
     */
    public static final KeyedLambda a = new KeyedLambda(954879418, i.d, false);
    public static final KeyedLambda b = new KeyedLambda(1918065384, i.c, false);

}
