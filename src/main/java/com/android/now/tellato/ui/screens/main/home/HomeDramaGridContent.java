/*
 * Renders one row of a lazy drama grid. It takes the item scope, row index, composer and change
 * flags, looks up that row's list of dramas in dramaRows, and draws it with
 * DramaSections.DramaRowWithTags under the "categories" tag.
 */
package com.android.now.tellato.ui.screens.main.home;

import androidx.compose.runtime.Composer;

import com.android.now.shortdrama.ui.components.drama.DramaSections;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class HomeDramaGridContent implements Function4 {
    public final List dramaRows;
    public final Function1 onDramaClick;
    public final Long selectedDramaId;
    public final String sourceTag;

    public HomeDramaGridContent(List list, Function1 function1, Long l, String str) {
        this.dramaRows = list;
        this.onDramaClick = function1;
        this.selectedDramaId = l;
        this.sourceTag = str;
    }

    @Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // The bits for the scope (mask 6) and the index (mask 48) are filled in only when the
        // caller left them clear. They get 4 or 2 and 32 or 16 from the composer's checks. For
        // example, flags 0 with both checks false becomes 2|16 = 18.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((androidx.compose.runtime.Composer) composer).changed(items) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((androidx.compose.runtime.Composer) composer).changed(intValue) ? 32 : 16;
        }
        // With 18, 18 & 147 = 18, which is not 146, so N2 is true and the low bit of 18 (0) is
        // passed with it.
        boolean N2 = (intValue2 & 147) != 146;
        int i = intValue2 & 1;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        if (composerImpl.shouldExecute(N2, i)) {
            List list = (List) this.dramaRows.get(intValue);
            composerImpl.startReplaceGroup(280505576);
            // The offset passed is three per row, so row 2 passes 6. dramaRows.get throws
            // IndexOutOfBoundsException if the index is past the end of the list.
            DramaSections.DramaRowWithTags(list, this.onDramaClick, "categories", intValue * 3, this.selectedDramaId, this.sourceTag, composerImpl, 384);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
