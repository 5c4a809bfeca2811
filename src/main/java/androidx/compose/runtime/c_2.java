/*
 * Abstract operations on indexed nodes that take indices, counts and instances. The default c
 * passes f()'s current result, together with the change, to block.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public interface c_2 {
    void d(int index, Object instance);
    Object f();

    default void e() { }

    void h(int index, Object instance);

    void i(Object node);

    void a(int from, int to, int count);

    void b(int index, int count);

    void j();

    default void c(Object change,Function2 block){
        block.invoke(f(),change);
    }

    void l();

}
