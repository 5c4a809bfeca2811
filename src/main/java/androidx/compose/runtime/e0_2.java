/*
 * A b2_2 subclass with two modes picked by the constructor. Mode 0, built from a Function1, passes
 * a d0_2(0) default that throws if called, keeps an f0_2 wrapping the function and returns it from
 * b(). Mode 1, built from a Function0 factory, keeps i1_2.e as the d3_2 policy. In both modes a()
 * wraps the value in a c2_2 with a null flag and enabled set to true.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class e0_2 extends b2_2 {
    public final int b;
    public final Object c;

    public e0_2(Function1 function) {
        super(new d0_2(0));
        this.c = new f0_2(function);
        this.b = 0;
    }

    public e0_2(Function0 factory) {
        super(factory);
        this.c = i1_2.e;
        this.b = 1;
    }


    @Override
    public c2_2 a(Object value) {
        switch (b){
            case 0 :{
                c2_2 ret = new c2_2(
                        this,
                        value,
                        value == null,
                        null,
                        true
                );

                return ret;
            }
            default: {
                c2_2 ret = new c2_2(
                        this,
                        value,
                        value == null,
                        (d3_2) this.c,
                        true
                );

                return ret;
            }
        }

    }

    @Override
    public q3_2 b() {
        switch (b){
            case 0 :{
                return (f0_2) this.c;
            }
            default: {
                return super.b();
            }
        }
    }
}
