/*
 * Passes the unique id of a record's drama detail to a one-argument click callback. Both kind
 * branches run the same steps, so kind does not change the result.
 */
package com.android.now.shortdrama.ui.screens.main.mylist;

import com.android.now.shortdrama.data.model.DramaRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DramaRecordClickAction implements Function0 {
    public final DramaRecord record;
    public final int kind;
    public final Function1 onClick;

    public DramaRecordClickAction(Function1 function1, DramaRecord dramaRecord, int i) {
        this.kind = i;
        this.onClick = function1;
        this.record = dramaRecord;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getDramaDetail must return a non-null detail here, or the chained getUniqueId
                // call throws NullPointerException before onClick runs.
                String uniqueId = this.record.getDramaDetail().getUniqueId();
                this.onClick.invoke(uniqueId);
                return Unit.INSTANCE;
            default:
                String uniqueId2 = this.record.getDramaDetail().getUniqueId();
                this.onClick.invoke(uniqueId2);
                return Unit.INSTANCE;
        }
    }
}
