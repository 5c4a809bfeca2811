/*
 * Builds one row of a list of saved drama records: from the row index it takes the record out of
 * $records, checks whether the unique id of its drama detail is in $selectedIds, and passes the
 * record, that flag and the stored callbacks to AdHostUtils.MyListRecordItem. The action wrapping
 * $onRemove and the record is read from the composer's remembered value and only rebuilt when the checks call for it.
 * Both $caseId branches run the same steps and differ only in the replace-group key and the tag given to
 * DramaRecordClickAction.
 */
package com.android.now.shortdrama.ui.screens.main.mylist;

import com.android.now.shortdrama.data.model.DramaRecord;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import listitems.AdHostUtils;

public final class MyListItemContent implements Function4 {
    /**
     * 0 picks the first branch and any other value the default; it is the constructor's last
     * argument even though it is declared first.
     */
    public final int $caseId;
    public final List $records;
    public final Set $selectedIds;
    public final Function1 $onItemClick;
    public final boolean $selectionMode;
    public final Function1 $onRemove;
    public final Function0 $onBlankClick;

    public MyListItemContent(List list, Set set, Function1 function1, boolean z, Function1 function12, Function0 function0, int i) {
        this.$caseId = i;
        this.$records = list;
        this.$selectedIds = set;
        this.$onItemClick = function1;
        this.$selectionMode = z;
        this.$onRemove = function12;
        this.$onBlankClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.$caseId;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        switch (i) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyKeyMap = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Bits 2 and 4 are filled in only when neither is already set, 4 when composer.changed
                // returns true for the scope and 2 otherwise; bits 16 and 32 are set the same way
                // from composer.changed on the index.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(lazyKeyMap) ? 4 : 2;
                }
                if ((intValue & 48) == 0) {
                    intValue |= composer.changed(intValue2) ? 32 : 16;
                }
                // Mask 147 keeps bits 1, 2, 16 and 128, so the execute flag is false only for the
                // pattern 146: an incoming 128 with both changed checks false gives 128|2|16 = 146,
                // while any call with bit 1 set gives 147 and true. When shouldExecute returns
                // false, only skipToGroupEnd runs.
                if (composer.shouldExecute((intValue & 147) != 146, intValue & 1)) {
                    // The index is used unchecked, so it must lie within $records or get throws.
                    DramaRecord dramaRecord = (DramaRecord) this.$records.get(intValue2);
                    composer.startReplaceGroup(804911722);
                    boolean contains = this.$selectedIds.contains(dramaRecord.getDramaDetail().getUniqueId());
                    Function1 function1 = this.$onRemove;
                    // The non-short-circuit | makes both checks run every time, whatever the first
                    // returns.
                    boolean changed = composer.changed(function1) | composer.changedInstance(dramaRecord);
                    Object nextSlot = composer.rememberedValue();
                    // A new action tagged 0 is built and stored with updateRememberedValue when a check returned true
                    // or the remembered value was the empty marker; otherwise that value is reused as is.
                    if (changed || nextSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        nextSlot = new DramaRecordClickAction(function1, dramaRecord, 0);
                        composer.updateRememberedValue(nextSlot);
                    }
                    AdHostUtils.MyListRecordItem(dramaRecord, this.$onItemClick, this.$selectionMode, contains, (Function0) nextSlot, this.$onBlankClick, composer, 0);
                    composer.endReplaceGroup();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                androidx.compose.foundation.lazy.LazyItemScope lazyKeyMap2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(lazyKeyMap2) ? 4 : 2;
                }
                if ((intValue & 48) == 0) {
                    intValue |= composer.changed(intValue3) ? 32 : 16;
                }
                if (composer.shouldExecute((intValue & 147) != 146, intValue & 1)) {
                    DramaRecord dramaRecord2 = (DramaRecord) this.$records.get(intValue3);
                    composer.startReplaceGroup(1220490074);
                    boolean contains2 = this.$selectedIds.contains(dramaRecord2.getDramaDetail().getUniqueId());
                    Function1 function12 = this.$onRemove;
                    boolean changed2 = composer.changed(function12) | composer.changedInstance(dramaRecord2);
                    Object nextSlot2 = composer.rememberedValue();
                    if (changed2 || nextSlot2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        nextSlot2 = new DramaRecordClickAction(function12, dramaRecord2, 1);
                        composer.updateRememberedValue(nextSlot2);
                    }
                    AdHostUtils.MyListRecordItem(dramaRecord2, this.$onItemClick, this.$selectionMode, contains2, (Function0) nextSlot2, this.$onBlankClick, composer, 0);
                    composer.endReplaceGroup();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
