/*
 * Base activity that passes the latest theme pair, read synchronously from a lazily built state
 * flow, to the subclass's applyTheme, then starts DetailContinuation as a coroutine in the
 * activity's lifecycle scope. lockPortrait is set true in the constructor and never changed, so the orientation
 * request always runs.
 */
package com.android.now.uicomponent.theme;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.now.shortdrama.ui.screens.drama.IndexedLambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Applies the current theme before the activity is created and locks it to portrait.
 */
public abstract class ThemeActivity extends AppCompatActivity {

    public final Lazy themeFlowLazy = LazyKt.lazy(new IndexedLambda(this, 17));

    public static final int DEFAULT_VALUE = 0;

    public final boolean lockPortrait;

    public ThemeActivity() {
        this.lockPortrait = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Apply the theme before super.onCreate
        applyTheme((Pair<Integer, ColorSchemeEntity>) ((StateFlow) this.themeFlowLazy.getValue()).getValue());
        super.onCreate(bundle);

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetailContinuation(this));
        if (this.lockPortrait) {
            setRequestedOrientation(1);
        }
    }

    /**
     * Called before super.onCreate, so implementations cannot rely on views or restored state.
     */
    public abstract void applyTheme(Pair<Integer, ColorSchemeEntity> pair);
}
