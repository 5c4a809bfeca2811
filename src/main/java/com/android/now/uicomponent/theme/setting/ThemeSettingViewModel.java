/*
 * View model that takes the shared theme repository's scheme flow, cast to StateFlow, when it is
 * constructed.
 */
package com.android.now.uicomponent.theme.setting;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlow;

public final class ThemeSettingViewModel extends ViewModel {

    public final StateFlow stateFlow =
            (StateFlow) ThemeSettings.getThemeRepository().schemeFlow();
}
