/*
 * Base activity that passes the latest theme pair, read synchronously from a lazily built state
 * flow, to the subclass's applyTheme, then starts DetailContinuation as a coroutine in a scope
 * from x0_2.f. lockPortrait is set true in the constructor and never changed, so the orientation
 * request always runs.
 */
package com.android.now.uicomponent.theme;

import android.os.Bundle;

import androidx.lifecycle.x0_2;

import com.android.now.tellato.ui.screens.drama.CredentialsFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlinx.coroutines.flow.v1_2;
import kotlinx.coroutines.h0_2;

/**
 * Applies the current theme before the activity is created and locks it to portrait.
 */
public abstract class ThemeActivity extends g.i {

    public final Lazy themeFlowLazy = LazyKt.lazy(new CredentialsFactory(this, 17));

    public static final int DEFAULT_VALUE = 0;

    public final boolean lockPortrait;

    public ThemeActivity() {
        this.lockPortrait = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Apply the theme before super.onCreate
        applyTheme((Pair) ((v1_2) this.themeFlowLazy.getValue()).getValue());
        super.onCreate(bundle);

        h0_2.o(x0_2.f(this), null, null, new DetailContinuation(this, null), 3);
        if (this.lockPortrait) {
            setRequestedOrientation(1);
        }
    }

    /**
     * Called before super.onCreate, so implementations cannot rely on views or restored state.
     */
    public abstract void applyTheme(Pair pair);
}
