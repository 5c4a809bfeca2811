/*
 * Every method body is empty; a() reads $caseId but does nothing for any value, so all ids behave
 * alike.
 */
package com.android.now.shortdrama.ui.screens.recommend;

public final class ExitDialogLifecycleObserver implements androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult {
    public final int $caseId;

    public ExitDialogLifecycleObserver(int i) {
        this.$caseId = i;
    }

    private final void noOpStop() {
    }

    private final void noOpDispose() {
    }

    @Override
    public final void runStopOrDisposeEffect() {
        int i = this.$caseId;
    }
}
