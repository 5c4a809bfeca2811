/*
 * Two shared ResourceFlow instances, each built with argument 2.
 */
package androidx.compose.runtime;

import attrs.ResourceFlow;

public abstract class e3_2 {
    public static final ResourceFlow a = new ResourceFlow(2);
    public static final ResourceFlow b = new ResourceFlow(2);
}
