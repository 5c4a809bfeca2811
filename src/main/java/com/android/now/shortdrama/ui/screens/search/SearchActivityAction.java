/*
 * Function0 callback bound to a SearchActivity: kind 0 returns the "key_search_hot_word" string
 * extra from the activity's intent, and any other kind finishes the activity and returns Unit.
 */
package com.android.now.shortdrama.ui.screens.search;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchActivityAction implements Function0 {
    public final int kind;
    public final SearchActivity activity;

    public SearchActivityAction(SearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = SearchActivity.$stable;
                Intent intent = activity.getIntent();
                // A null intent or a missing extra both yield null, so callers must accept a null
                // hot word.
                if (intent != null) {
                    return intent.getStringExtra("key_search_hot_word");
                }
                return null;
            default:
                int i2 = SearchActivity.$stable;
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
