package androidx.compose.runtime;

public interface g1_2 extends State{

    /**
     * Writable form of n3_2; a2_2 forwards its writes here.
     */
    void setValue(Object value);
}
