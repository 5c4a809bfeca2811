/*
 * Answers a query on a LazyListState each time it is invoked. It reads the visible items afresh on every
 * call, so the result follows the current list state rather than a snapshot taken at construction.
 * Kinds 1, 3 and 4 read the index of each element as an Integer and collect the values into a
 * set. The other kinds return the list itself.
 */
package com.android.now.shortdrama.ui.components;

import androidx.compose.foundation.lazy.LazyListState;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/** Returns the visible items of the list state, or the set of their indices, depending on {@code kind}. */
public final class VisibleIndexProvider implements Function0 {
    /**
     * Kinds 1, 3 and 4 return a Set of Integers. Kinds 0, 2 and 5 and every other value return
     * the visible items unchanged, so callers must cast the result according to the kind they passed.
     */
    public final int kind;
    public final LazyListState state;

    public VisibleIndexProvider(LazyListState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return state.getLayoutInfo().getVisibleItemsInfo();
            case 1:
                {
                    Iterable visibleItems = state.getLayoutInfo().getVisibleItemsInfo();
                    // The capacity is sized up front from collectionSizeOrDefault over the same iterable,
                    // to hold one entry per element.
                    ArrayList indices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
                    for (androidx.compose.foundation.lazy.LazyListItemInfo item : (Iterable<androidx.compose.foundation.lazy.LazyListItemInfo>) visibleItems) {
                        indices.add(Integer.valueOf(item.getIndex()));
                    }
                    // Converting to a set drops duplicates: elements whose indices are 3, 4 and 4
                    // give {3, 4}. An empty source gives an empty set.
                    return CollectionsKt.toSet(indices);
                }
            case 2:
                return state.getLayoutInfo().getVisibleItemsInfo();
            case 3:
                {
                    Iterable visibleItems = state.getLayoutInfo().getVisibleItemsInfo();
                    ArrayList indices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
                    for (androidx.compose.foundation.lazy.LazyListItemInfo item : (Iterable<androidx.compose.foundation.lazy.LazyListItemInfo>) visibleItems) {
                        indices.add(Integer.valueOf(item.getIndex()));
                    }
                    return CollectionsKt.toSet(indices);
                }
            case 4:
                {
                    Iterable visibleItems = state.getLayoutInfo().getVisibleItemsInfo();
                    ArrayList indices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
                    for (androidx.compose.foundation.lazy.LazyListItemInfo item : (Iterable<androidx.compose.foundation.lazy.LazyListItemInfo>) visibleItems) {
                        indices.add(Integer.valueOf(item.getIndex()));
                    }
                    return CollectionsKt.toSet(indices);
                }
            case 5:
                return state.getLayoutInfo().getVisibleItemsInfo();
            default:
                return state.getLayoutInfo().getVisibleItemsInfo();
        }
    }
}
