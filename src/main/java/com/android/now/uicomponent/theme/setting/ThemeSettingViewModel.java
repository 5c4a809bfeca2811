/*
 * View model that takes the shared theme repository's scheme flow, cast to x1_2, when it is
 * constructed.
 */
package com.android.now.uicomponent.theme.setting;

import androidx.lifecycle.e1_2;

import kotlinx.coroutines.flow.x1_2;

public final class ThemeSettingViewModel extends e1_2 {

    public final x1_2 stateFlow =
            (x1_2) ThemeSettings.getThemeRepository().schemeFlow();
}
