/*
 * Contract for theme data: index mapping, scheme resolution, and flows of system style and scheme.
 */
package com.android.now.uicomponent.theme;

import kotlinx.coroutines.flow.v1_2;

public interface ThemeRepository {

    int toPresetIndex(int storedIndex);

    ColorSchemeEntity resolveScheme(ColorSchemeEntity scheme);

    v1_2 systemStyleFlow();

    v1_2 schemeFlow();
}
