/*
 * Holds a mutable int location; Integer.MIN_VALUE marks it as unset, which a() reports as false.
 */
package androidx.compose.runtime;

public final class a_2 {

    public int a;

    public a_2(int location) {
        this.a = location;
    }

    public final boolean a() {
        return this.a != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return super.toString() + "{ location = " + this.a + " }";
    }
}
