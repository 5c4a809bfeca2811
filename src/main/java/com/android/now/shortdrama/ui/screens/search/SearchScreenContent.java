/*
 * Builds the search screen's Compose UI as a Function2 taking a Composer and changed flags. Kind 0
 * wraps a remembered kind-1 instance on the same activity in AppTheme. Kind 1 calls x2.a with
 * c_2.c, and its last content argument is the lambda returned by the activity's
 * getScaffoldContent.
 */
package com.android.now.shortdrama.ui.screens.search;

import androidx.compose.material3.x2;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Compose content of the search screen: kind 0 wraps kind 1 in the app theme. */
public final class SearchScreenContent implements Function2 {
    /**
     * 0 selects the theme wrapper; any other value selects the body.
     */
    public final int kind;
    public final SearchActivity activity;

    public SearchScreenContent(SearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int i = SearchActivity.$stable;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // Low bits of 2 pass false, so the composer may skip to the group end; 0, 1 or 3
                // pass true and the content is drawn.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeKt.AppTheme(null, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1801766007, true, new SearchScreenContent(this.activity, 1), composerImpl, 54), composerImpl, 384, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                int i2 = SearchActivity.$stable;
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // getScaffoldContent runs on each pass through this branch, and
                    // rememberComposableLambda under key 1724166106 keeps one wrapper that takes
                    // the newest block.
                    x2.a(androidx.compose.foundation.layout.c_2.c, null, null, null, null, 0, 0L, 0L, null,
                            ComposableLambdaKt.rememberComposableLambda(1724166106, true, this.activity.getScaffoldContent(), composerImpl2, 54), composerImpl2, 805306374);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
