/*
 * Holds three flows for a screen: the selected option from a lazily built LanguageOptionSelector,
 * a flow shared through PreferenceDataHolder, and the stored auto-unlock switch. The auto-unlock
 * flow is assembled in the constructor from the preferences data store and tied to this view
 * model's scope.
 */
package com.android.now.shortdrama.presentation.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.android.now.shortdrama.data.PreferenceDataHolder;
import com.android.now.shortdrama.data.local.preferences.AppPreferences;
import com.android.now.shortdrama.data.local.preferences.PreferenceErrorLogger;
import com.android.now.shortdrama.data.local.preferences.PreferenceKeys;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.language.LanguageOptionSelector;
import preferenceflow.PreferenceValueFlow;

public final class AutoUnlockViewModel extends ViewModel {
    public final Lazy repositoryLazy = LazyKt.lazy(new UnlockEpisodeContinuation(18));
    /**
     * This initializer calls getValue on repositoryLazy, so the lazy runs at construction, and it
     * relies on repositoryLazy being declared above it; swapping the two fields would read a
     * still-null field.
     */
    public final kotlinx.coroutines.flow.x1_2 stateFlow = ((LanguageOptionSelector) this.repositoryLazy.getValue()).selectedOption;
    public final kotlinx.coroutines.flow.d1_2 rewardFlow = PreferenceDataHolder.coverLoadTimeFlow;
    public final kotlinx.coroutines.flow.d1_2 autoUnlockFlow;

    public AutoUnlockViewModel() {
        androidx.datastore.preferences.core.f_2 key = PreferenceKeys.AUTO_UNLOCK_ENABLED;
        // One TRUE instance feeds the value flow, the error logger and the final call, keeping the
        // default the same in all three places.
        Boolean defaultValue = Boolean.TRUE;
        kotlinx.coroutines.flow.g_2 data = AppPreferences.getDataStore().getData();
        PreferenceValueFlow valueFlow = new PreferenceValueFlow(data, key, defaultValue, 17);
        // Falls back to the default value when reading the preference fails
        PreferenceErrorLogger errorLogger = new PreferenceErrorLogger(defaultValue,
                "自动解锁开关状态", null);
        autoUnlockFlow = kotlinx.coroutines.flow.i.n(new kotlinx.coroutines.flow.z_2(valueFlow, errorLogger),
                ViewModelKt.getViewModelScope(this), kotlinx.coroutines.flow.m1_2.a(2), defaultValue);
    }
}
