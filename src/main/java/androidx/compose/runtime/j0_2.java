/*
 * Wraps an effect function. c runs it with n0_2.a and keeps the returned k0_2 handle, e calls that
 * handle's b and then clears it, and d does nothing.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class j0_2 implements o2_2 {
    public  final Function1 b;

    public k0_2 c;

    public j0_2(Function1 effect) {
        this.b = effect;
    }

    @Override
    public void c() {
        c = (k0_2) b.invoke(n0_2.a);
    }

    @Override
    public void e() {
        k0_2 result = this.c;
        if(null != result) result.b();
        this.c = null;
    }

    @Override
    public void d() {
    }
}
