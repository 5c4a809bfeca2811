/*
 * Contract for theme data: index mapping, scheme resolution, and flows of system style and scheme.
 */
package com.android.now.uicomponent.theme;

import kotlinx.coroutines.flow.StateFlow;

public interface ThemeRepository {

    int toPresetIndex(int storedIndex);

    ColorSchemeEntity resolveScheme(ColorSchemeEntity scheme);

    StateFlow systemStyleFlow();

    StateFlow schemeFlow();
}
