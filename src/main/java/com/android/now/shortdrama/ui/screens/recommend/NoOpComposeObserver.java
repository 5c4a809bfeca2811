/*
 * Implements k0_2 with an empty b(), so calls to it have no effect.
 */
package com.android.now.shortdrama.ui.screens.recommend;

public final class NoOpComposeObserver implements androidx.compose.runtime.k0_2 {
    @Override
    public final void b() {
    }
}
