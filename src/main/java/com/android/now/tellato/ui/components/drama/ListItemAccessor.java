/*
 * Takes an index as a Number, reads that position from the held list and returns null without
 * using the element. Every branch does the same, so mode never changes the outcome. The read
 * throws IndexOutOfBoundsException for an index outside 0 to size minus 1. It throws
 * ClassCastException when the argument is not a Number.
 */
package com.android.now.tellato.ui.components.drama;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {

    public final int mode;
    public final List list;

    public ListItemAccessor(int mode, List list) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // intValue narrows the argument before the lookup. A Double of 2.7 reads index 2, and a
        // Long beyond int range keeps only its low 32 bits.
        switch (this.mode) {
            case 0:
                this.list.get(((Number) obj).intValue());
                return null;
            case 1:
                this.list.get(((Number) obj).intValue());
                return null;
            case 2:
                this.list.get(((Number) obj).intValue());
                return null;
            case 3:
                this.list.get(((Number) obj).intValue());
                return null;
            case 4:
                this.list.get(((Number) obj).intValue());
                return null;
            case 5:
                this.list.get(((Number) obj).intValue());
                return null;
            case 6:
                this.list.get(((Number) obj).intValue());
                return null;
            case 7:
                this.list.get(((Number) obj).intValue());
                return null;
            case 8:
                this.list.get(((Number) obj).intValue());
                return null;
            case 9:
                this.list.get(((Number) obj).intValue());
                return null;
            case 10:
                this.list.get(((Number) obj).intValue());
                return null;
            case 11:
                this.list.get(((Number) obj).intValue());
                return null;
            default:
                this.list.get(((Number) obj).intValue());
                return null;
        }
    }
}
