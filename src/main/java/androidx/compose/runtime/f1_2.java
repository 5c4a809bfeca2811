/*
 * Sends value reads to m1_2.h and writes to m1_2.i. Writes must be Numbers and are truncated to
 * int.
 */
package androidx.compose.runtime;

public interface f1_2 extends MutableState, State {

    @Override
    default Object getValue(){
        return ((m1_2) this).h();
    }

    @Override
    default void setValue(Object value) {
        ((m1_2) this).i(((Number)value).intValue());
    }
}
