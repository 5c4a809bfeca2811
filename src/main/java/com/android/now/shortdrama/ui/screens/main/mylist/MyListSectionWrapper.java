/*
 * Draws one section of saved records from eight values captured at construction. Kind 0 calls
 * RecordGridSection and any other kind calls RecordListSection. Both get the same records, edit
 * flag, selected ids, callbacks and empty-state action. The incoming int is unboxed and discarded;
 * the stored flags, with bit 1 forced on, go through b_2.u in its place.
 */
package com.android.now.shortdrama.ui.screens.main.mylist;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import records.AdHostUtils;

public final class MyListSectionWrapper implements Function2 {
    public final boolean editMode;
    public final int flags;
    public final int kind;
    public final Function0 onEmptyAction;
    public final Function1 onRecordClick;
    public final Function1 onSelect;
    public final List records;
    public final Set selectedIds;

    /**
     * flags is the seventh constructor argument and kind the eighth, so swapping them changes
     * which section is drawn.
     */
    public MyListSectionWrapper(List list, boolean z, Set set, Function1 function1, Function1 function12, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.records = list;
        this.editMode = z;
        this.selectedIds = set;
        this.onSelect = function1;
        this.onRecordClick = function12;
        this.onEmptyAction = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the lowest bit and leaves the others alone: flags 6 becomes 7,
                // and flags 7 stays 7.
                int u = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AdHostUtils.RecordGridSection(this.records, this.editMode, this.selectedIds, this.onSelect, this.onRecordClick, this.onEmptyAction, composer, u);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int u2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AdHostUtils.RecordListSection(this.records, this.editMode, this.selectedIds, this.onSelect, this.onRecordClick, this.onEmptyAction, composer2, u2);
                return Unit.INSTANCE;
        }
    }
}
