/*
 * One-method handle whose b j0_2 calls when e disposes its effect.
 */
package androidx.compose.runtime;

public interface k0_2 {

    void b();
}
