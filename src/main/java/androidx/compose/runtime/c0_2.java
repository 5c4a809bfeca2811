/*
 * Interface constant e8 gives implementers the shared b0_2 instance.
 */
package androidx.compose.runtime;

public interface c0_2 {
    b0_2 e8 = b0_2.a;
}
