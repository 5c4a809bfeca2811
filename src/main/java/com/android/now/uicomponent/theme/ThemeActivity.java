/*
 * Base activity that passes the latest theme pair, read synchronously from a lazily built state
 * flow, to the subclass's applyTheme, then applies each later pair from lifecycleScope.
 * lockPortrait is set true in the constructor and never changed, so the orientation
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
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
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
        applyTheme((Pair) ((StateFlow) this.themeFlowLazy.getValue()).getValue());
        super.onCreate(bundle);

        // Later theme pairs are applied as they arrive.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FlowKt.drop((StateFlow) this.themeFlowLazy.getValue(), 1)
                        .collect((pair, c) -> {
                            applyTheme((Pair) pair);
                            return Unit.INSTANCE;
                        }, continuation));
        if (this.lockPortrait) {
            setRequestedOrientation(1);
        }
    }

    /**
     * Called before super.onCreate, so implementations cannot rely on views or restored state.
     */
    public abstract void applyTheme(Pair<Integer, ColorSchemeEntity> pair);
}
