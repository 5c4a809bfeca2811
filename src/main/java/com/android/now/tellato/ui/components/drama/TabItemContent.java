/*
 * Draws one row of a Compose lazy list as the four-argument item content: scope, index, composer
 * and changed flags. Mode 0 draws the item's name with DramaSections.ActionText, and any other
 * mode draws it with ClickableLabel. Both mark the row selected when its index equals
 * selectedIndex. Both give it a remembered IndexInvoker that calls onSelect with the index. The
 * two branches differ only in group key, IndexInvoker mode and the composable they call.
 */
package com.android.now.tellato.ui.components.drama;

import com.android.now.shortdrama.ui.components.drama.DramaSections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class TabItemContent implements Function4 {

    /**
     * Must hold Strings, since each row casts items.get(index) to String; an index at or past the
     * size throws.
     */
    public final List items;
    public final Function1 onSelect;
    public final int selectedIndex;
    public final int mode;

    public TabItemContent(List items, int selectedIndex, int mode, Function1 onSelect) {
        this.mode = mode;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The scope is only passed to changed() for dirty tracking and is not otherwise used.
        androidx.compose.foundation.lazy.LazyItemScope $this$items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        switch (this.mode) {
            case 0: {
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                // $dirty starts from the caller's flags. Bits 2 and 4 describe the scope and bits
                // 16 and 32 describe the index. When the caller left a slot at 0, the composer is
                // asked, setting 4 or 32 if changed and 2 or 16 if the same. With $changed=0 and
                // nothing changed, $dirty becomes 18. Then 18 & 147 is 18, not 146, so the row
                // still runs.
                int $dirty = $changed;
                if (($changed & 6) == 0) {
                    $dirty |= ((androidx.compose.runtime.Composer) $composer).changed($this$items) ? 4 : 2;
                }
                if (($changed & 48) == 0) {
                    $dirty |= ((androidx.compose.runtime.Composer) $composer).changed(index) ? 32 : 16;
                }
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) $composer;
                // 147 is 128+16+2+1 and 146 is 128+16+2, so the first argument is false only when
                // those three bits are set and bit 1 is clear.
                if (composerImpl.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
                    String name = (String) this.items.get(index);
                    // The fixed key and the matching endReplaceGroup bracket the remembered slot
                    // and must stay paired on this path. The skip path closes with skipToGroupEnd
                    // instead.
                    composerImpl.startReplaceGroup(-192785495);
                    boolean selected = this.selectedIndex == index;
                    Function1 onSelect = this.onSelect;
                    // The index part works as follows. An index slot of 32 makes it true, 16 makes
                    // it false, and 0 or a set 64 bit asks changed(index). The bitwise | still
                    // evaluates the index part when onSelect has changed.
                    boolean invalid = composerImpl.changed(onSelect)
                            | (((($dirty & 112) ^ 48) > 32 && composerImpl.changed(index)) || ($dirty & 48) == 32);
                    Object cached = composerImpl.rememberedValue();
                    // A new IndexInvoker is built and passed to updateRememberedValue only when invalid is true or rememberedValue
                    // returns o_2.a. Otherwise the value from rememberedValue is reused with the index and
                    // callback it was built with.
                    if (invalid || cached == androidx.compose.runtime.o_2.a) {
                        cached = new IndexInvoker(index, 0, onSelect);
                        composerImpl.updateRememberedValue(cached);
                    }
                    DramaSections.ActionText(name, selected, (Function0) cached, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    // Taken when shouldExecute returns false; the row keeps what it drew last time
                    // and items is not read.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Mirrors mode 0 with its own group key and IndexInvoker mode 1, drawing
            // ClickableLabel. Changes to the dirty-flag or remember logic must be made in both
            // branches.
            default: {
                int index2 = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) obj3;
                int $changed2 = ((Number) obj4).intValue();
                int $dirty2 = $changed2;
                if (($changed2 & 6) == 0) {
                    $dirty2 |= ((androidx.compose.runtime.Composer) $composer2).changed($this$items) ? 4 : 2;
                }
                if (($changed2 & 48) == 0) {
                    $dirty2 |= ((androidx.compose.runtime.Composer) $composer2).changed(index2) ? 32 : 16;
                }
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) $composer2;
                if (composerImpl2.shouldExecute(($dirty2 & 147) != 146, $dirty2 & 1)) {
                    String name2 = (String) this.items.get(index2);
                    composerImpl2.startReplaceGroup(1151464482);
                    boolean selected2 = index2 == this.selectedIndex;
                    Function1 onSelect2 = this.onSelect;
                    boolean invalid2 = composerImpl2.changed(onSelect2)
                            | (((($dirty2 & 112) ^ 48) > 32 && composerImpl2.changed(index2)) || ($dirty2 & 48) == 32);
                    Object cached2 = composerImpl2.rememberedValue();
                    if (invalid2 || cached2 == androidx.compose.runtime.o_2.a) {
                        cached2 = new IndexInvoker(index2, 1, onSelect2);
                        composerImpl2.updateRememberedValue(cached2);
                    }
                    DramaSections.ClickableLabel(name2, selected2, (Function0) cached2, composerImpl2, 0);
                    composerImpl2.endReplaceGroup();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
