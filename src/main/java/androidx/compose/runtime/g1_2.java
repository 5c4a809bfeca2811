package androidx.compose.runtime;

public interface g1_2 extends State{

    /**
     * Writable form of State; a2_2 forwards its writes here.
     */
    void setValue(Object value);
}
