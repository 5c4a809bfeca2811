/*
 * View model that takes the shared theme repository's scheme flow, cast to x1_2, when it is
 * constructed.
 */
package com.android.now.uicomponent.theme.setting;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlow;

public final class ThemeSettingViewModel extends ViewModel {

    public final StateFlow stateFlow =
            ThemeSettings.getThemeRepository().schemeFlow();
}
