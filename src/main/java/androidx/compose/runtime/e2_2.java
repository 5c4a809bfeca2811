/*
 * b turns a d2_2 target and a value into a u0_2.
 */
package androidx.compose.runtime;

public interface e2_2 {

    u0_2 b(d2_2 target, Object value);

    void c(Object value);

    void a();
}
