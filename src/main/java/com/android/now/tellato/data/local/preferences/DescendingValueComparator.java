/*
 * Orders ListEmitContinuation objects by their value field from largest to smallest. All three
 * kinds run identical code, so kind never changes the order.
 */
package com.android.now.tellato.data.local.preferences;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DescendingValueComparator implements Comparator {
    public final int kind;

    public DescendingValueComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                // Passing b before a reverses natural order. With a = 3 and b = 7,
                // compareValues(7, 3) is positive, so 7 sorts first. A null value ranks lowest in
                // compareValues and so sorts last. Any other object type fails the cast.
                return ComparisonsKt.compareValues(((ListEmitContinuation) b).value, ((ListEmitContinuation) a).value);
            case 1:
                return ComparisonsKt.compareValues(((ListEmitContinuation) b).value, ((ListEmitContinuation) a).value);
            default:
                return ComparisonsKt.compareValues(((ListEmitContinuation) b).value, ((ListEmitContinuation) a).value);
        }
    }
}
