/*
 * Two shared, untracked composable lambdas with fixed keys; a wraps i.d and b wraps i.c.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class j_2 {

    public static final ComposableLambda a = ComposableLambdaKt.composableLambdaInstance(954879418, false, i.d);
    public static final ComposableLambda b = ComposableLambdaKt.composableLambdaInstance(1918065384, false, i.c);

}
