/*
 * Holds three flows for a screen: the selected option from the app's shared LanguageOptionSelector,
 * a flow shared through PreferenceDataHolder, and the stored auto-unlock switch. The auto-unlock
 * flow is assembled in the constructor from the preferences data store and tied to this view
 * model's scope.
 */
package com.android.now.shortdrama.presentation.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.datastore.preferences.core.Preferences;
import com.android.now.tellato.data.PreferenceDataHolder;
import com.android.now.tellato.data.local.preferences.AppPreferences;
import com.android.now.tellato.data.local.preferences.PreferenceKeys;
import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.language.LanguageOptionSelector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class AutoUnlockViewModel extends ViewModel {
    public final Lazy repositoryLazy = com.android.now.tellato.utils.ServiceHolder.serviceLazy;
    /**
     * This initializer calls getValue on repositoryLazy, so the lazy runs at construction, and it
     * relies on repositoryLazy being declared above it; swapping the two fields would read a
     * still-null field.
     */
    public final MutableStateFlow stateFlow = ((LanguageOptionSelector) this.repositoryLazy.getValue()).getSelectedOption();
    public final StateFlow rewardFlow = PreferenceDataHolder.INSTANCE.getCoverLoadTime();
    public final StateFlow autoUnlockFlow;

    public AutoUnlockViewModel() {
        Preferences.Key key = PreferenceKeys.autoUnlockEpisode;
        // One TRUE instance feeds the value flow, its error fallback and the final call, keeping
        // the default the same in all three places.
        Boolean defaultValue = Boolean.TRUE;
        // Falls back to the default value when reading the preference fails
        Flow valueFlow = AppPreferences.INSTANCE.getFlow(key, defaultValue, "自动解锁开关状态");
        // Started eagerly, as DramaPlayerViewModel's copy of this switch is.
        autoUnlockFlow = FlowKt.stateIn(valueFlow,
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), defaultValue);
    }
}
