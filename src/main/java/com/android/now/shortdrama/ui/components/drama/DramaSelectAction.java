/*
 * Function0 that hands a captured drama to a captured Function1 callback. The constructor's
 * variant decides whether the drama is first wrapped in a DramaRecord or passed as it is.
 */
package com.android.now.shortdrama.ui.components.drama;

import com.android.now.shortdrama.data.model.DramaRecord;
import com.android.now.tellato.data.resource.control.DramaDetailData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DramaSelectAction implements Function0 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final Function1 $onSelect;
    public final DramaDetailData $drama;

    public DramaSelectAction(Function1 onSelect, DramaDetailData drama, int variant) {
        this.variant = variant;
        this.$onSelect = onSelect;
        this.$drama = drama;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 builds a DramaRecord from the drama with the fixed arguments 1 and 0
                // before calling back. Every other variant value sends the bare DramaDetailData,
                // so the raw callback must accept both types.
                this.$onSelect.invoke(new DramaRecord(this.$drama, 1, 0));
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke(this.$drama);
                return Unit.INSTANCE;
        }
    }
}
