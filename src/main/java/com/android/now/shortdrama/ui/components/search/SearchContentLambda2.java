/*
 * Captures every argument of a SearchContent call together with two change masks, so the search
 * bar can be composed again later from a Composer alone. The stored values are forwarded unchanged
 * and in their original order.
 */
package com.android.now.shortdrama.ui.components.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import searchbar.NetworkUtils;

public final class SearchContentLambda2 implements Function2 {
    public final Modifier $modifier;
    public final String $query;
    public final Function1 $onQueryChange;
    public final Function1 $onSearch;
    public final Function0 $onClear;
    public final String $hint;
    public final boolean $expanded;
    public final boolean $enabled;
    public final Function0 $onBack;
    /**
     * Primary mask; each invoke ORs it with 1 before passing it through b_2.u.
     */
    public final int $$changed;
    /**
     * Second mask, passed as the final argument exactly as stored.
     */
    public final int $$changed1;

    public SearchContentLambda2(Modifier modifier, String query, Function1 onQueryChange, Function1 onSearch, Function0 onClear, String hint, boolean expanded, boolean enabled, Function0 onBack, int i, int i2) {
        this.$modifier = modifier;
        this.$query = query;
        this.$onQueryChange = onQueryChange;
        this.$onSearch = onSearch;
        this.$onClear = onClear;
        this.$hint = hint;
        this.$expanded = expanded;
        this.$enabled = enabled;
        this.$onBack = onBack;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Example: with $$changed 6, b_2.u receives 7; with 7 it still receives 7, since the low
        // bit is already set.
        int updatedChanged = b_2.u(this.$$changed | 1);
        NetworkUtils.SearchContent(this.$modifier, this.$query, this.$onQueryChange, this.$onSearch, this.$onClear, this.$hint, this.$expanded, this.$enabled, this.$onBack, composer, updatedChanged, this.$$changed1);
        return Unit.INSTANCE;
    }
}
