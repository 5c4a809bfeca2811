/*
 * Lazy-list item body that draws the search result at a given index. It works out its own changed
 * flags and, unless shouldExecute allows a skip, passes items[index] to
 * ComposablesKt.SearchResultItem inside a replace group. The shared click callback, query and
 * selected flag go along with it.
 */
package com.android.now.shortdrama.ui.screens.search;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.android.now.shortdrama.data.model.ShortPlayModel;

import common.ComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Lazy list item content that draws one search result. */
public final class SearchResultItemContent implements Function4 {
    public final List items;
    public final Function1 onClick;
    public final String query;
    public final boolean selected;

    public SearchResultItemContent(List items, Function1 onClick, String query, boolean selected) {
        this.items = items;
        this.onClick = onClick;
        this.query = query;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int flags;
        // When bits 6 are clear the caller left itemScope unchecked, so the composer is asked: 4
        // if it changed, 2 if not, OR'd onto the incoming flags.
        if ((changed & 6) == 0) {
            flags = ((composer).changed(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Index is handled the same way in bits 48: 32 when it changed, 16 when not.
        if ((changed & 48) == 0) {
            flags |= (composer).changed(index) ? 32 : 16;
        }
        Composer composerImpl = composer;
        // With changed 0 and both checks false, flags is 2 | 16 = 18, and 18 & 147 = 18, not 146,
        // so shouldExecute gets true. Reaching 146 needs bits 2, 16 and 128 set.
        if (composerImpl.shouldExecute((flags & 147) != 146, flags & 1)) {
            // index comes from the lazy list and must be within items, since get is called with no
            // bound check.
            ShortPlayModel shortPlayModel = (ShortPlayModel) this.items.get(index);
            composerImpl.startReplaceGroup(849820019);
            boolean z = this.selected;
            ComposablesKt.SearchResultItem(shortPlayModel, this.onClick, this.query, z, composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
