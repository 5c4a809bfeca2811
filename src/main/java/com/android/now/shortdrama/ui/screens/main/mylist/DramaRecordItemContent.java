/*
 * Calls RecordItem for one DramaRecord with the values captured at construction: the selection
 * callback, the edit and selected flags, and the click and long-click actions. The incoming int is
 * only null-checked via getClass, and b_2.u(1) is passed in its place.
 */
package com.android.now.shortdrama.ui.screens.main.mylist;

import androidx.compose.runtime.Composer;

import com.android.now.shortdrama.data.model.DramaRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import records.AdHostUtils;

public final class DramaRecordItemContent implements Function2 {
    public final DramaRecord record;
    public final Function1 onSelect;
    public final boolean editMode;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;

    /**
     * The trailing int is accepted but never stored or read, so only the first six arguments
     * affect what is drawn.
     */
    public DramaRecordItemContent(DramaRecord dramaRecord, Function1 function1, boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.record = dramaRecord;
        this.onSelect = function1;
        this.editMode = z;
        this.selected = z2;
        this.onClick = function0;
        this.onLongClick = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AdHostUtils.RecordItem(this.record, this.onSelect, this.editMode, this.selected, this.onClick, this.onLongClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
