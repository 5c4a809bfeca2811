/*
 * Draws one lazy-list item for a home-screen section, with kind choosing the item type: kind 0
 * draws a DramaRow taken from a list of rows, and kinds 1, 2 and the default draw a numbered
 * RankingItem for one ShortPlayModel. Each call receives the item scope, the item index, the
 * Composer and an int bit set. The bit set is widened from the scope and the index, then shouldExecute
 * decides whether the item is drawn or the group is skipped instead. The items list and the click callback are
 * fixed at construction, and that same callback goes to every item drawn.
 */
package com.android.now.shortdrama.ui.screens.main.home;

import androidx.compose.runtime.Composer;

import com.android.now.shortdrama.data.model.ShortPlayModel;
import com.android.now.shortdrama.ui.components.drama.DramaSections;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class DramaRowContent implements Function4 {
    public final int kind;
    public final List items;
    public final Function1 onItemClick;

    /**
     * The list comes first and kind second among the arguments, and the fields are the same for
     * every kind. For kind 0, items must hold Lists; for the other kinds it must hold
     * ShortPlayModel values, or the casts in invoke fail.
     */
    public DramaRowContent(List list, int i, Function1 function1) {
        this.kind = i;
        this.items = list;
        this.onItemClick = function1;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue;
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue2 = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue3 = ((Number) obj4).intValue();
                // When bits 2 and 4 (mask 6) are both clear, 4 is ORed in if changed(items) returns true
                // and 2 otherwise. For example, intValue3 = 0 with a changed scope gives 4.
                if ((intValue3 & 6) == 0) {
                    intValue = (composer.changed(items) ? 4 : 2) | intValue3;
                } else {
                    intValue = intValue3;
                }
                // Bits 16 and 32 (mask 48) are filled the same way for the index through changed.
                // Continuing the example with the index unchanged, 4 | 16 = 20.
                if ((intValue3 & 48) == 0) {
                    intValue = (composer.changed(intValue2) ? 32 : 16) | intValue;
                }
                // The execute flag is false only when the bits under mask 147 (128, 16, 2 and
                // 1) equal exactly 146, meaning 128, 16 and 2 are set and 1 is clear. The example
                // value 20 masks to 16, so true is passed. When shouldExecute returns false, the
                // item's group is skipped.
                if (!composer.shouldExecute((intValue & 147) != 146, intValue & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The index picks a whole row, itself a List, from items. An index at or past
                    // items.size() throws IndexOutOfBoundsException.
                    List row = (List) this.items.get(intValue2);
                    composer.startReplaceGroup(1557584172);
                    // The row index is doubled, so row 3 passes 6. The label "new" and the 384
                    // stay the same for every row.
                    DramaSections.DramaRow(row, this.onItemClick, "new", intValue2 * 2, composer, 384);
                    composer.endReplaceGroup();
                    break;
                }
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope items2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue4 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue5 = ((Number) obj4).intValue();
                if ((intValue5 & 6) == 0) {
                    // This is the same bit widening as kind 0, written with |= so the result lands
                    // in intValue5 itself.
                    intValue5 |= (composer2.changed(items2) ? 4 : 2) | intValue5;
                }
                if ((intValue5 & 48) == 0) {
                    intValue5 |= composer2.changed(intValue4) ? 32 : 16;
                }
                if (!composer2.shouldExecute((intValue5 & 147) != 146, intValue5 & 1)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    ShortPlayModel model = (ShortPlayModel) this.items.get(intValue4);
                    composer2.startReplaceGroup(-549259230);
                    // RankingItem gets the index plus one, so index 0 shows as 1 and index 4 as 5.
                    DramaSections.RankingItem(intValue4 + 1, model, this.onItemClick, composer2, 0);
                    composer2.endReplaceGroup();
                    break;
                }
            // Kind 2 and the default repeat kind 1 step for step. They differ only in the replace-group
            // key, so all three draw RankingItem the same way.
            case 2:
                androidx.compose.foundation.lazy.LazyItemScope items3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue6 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue7 = ((Number) obj4).intValue();
                if ((intValue7 & 6) == 0) {
                    intValue7 |= (composer3.changed(items3) ? 4 : 2) | intValue7;
                }
                if ((intValue7 & 48) == 0) {
                    intValue7 |= composer3.changed(intValue6) ? 32 : 16;
                }
                if (!composer3.shouldExecute((intValue7 & 147) != 146, intValue7 & 1)) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    ShortPlayModel model2 = (ShortPlayModel) this.items.get(intValue6);
                    composer3.startReplaceGroup(-908005850);
                    DramaSections.RankingItem(intValue6 + 1, model2, this.onItemClick, composer3, 0);
                    composer3.endReplaceGroup();
                    break;
                }
            default:
                androidx.compose.foundation.lazy.LazyItemScope items4 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue8 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int intValue9 = ((Number) obj4).intValue();
                if ((intValue9 & 6) == 0) {
                    intValue9 |= (composer4.changed(items4) ? 4 : 2) | intValue9;
                }
                if ((intValue9 & 48) == 0) {
                    intValue9 |= composer4.changed(intValue8) ? 32 : 16;
                }
                if (!composer4.shouldExecute((intValue9 & 147) != 146, intValue9 & 1)) {
                    composer4.skipToGroupEnd();
                    break;
                } else {
                    ShortPlayModel model3 = (ShortPlayModel) this.items.get(intValue8);
                    composer4.startReplaceGroup(1113425733);
                    DramaSections.RankingItem(intValue8 + 1, model3, this.onItemClick, composer4, 0);
                    composer4.endReplaceGroup();
                    break;
                }
        }
        // Unit is returned on every path, including the ones that skipped instead of drawing.
        return Unit.INSTANCE;
    }
}
