/*
 * Supplies nested composable content for TXDramaPlayActivity. Type 0 wraps everything in AppTheme
 * and hands it a remembered instance of this same class with type 1. Type 1 calls material3 x2.a
 * with a remembered content lambda built from the activity. Both branches read the changed
 * integer, check whether its low two bits equal 2, and let the composer's shouldExecute decide between
 * emitting content and calling skipToGroupEnd.
 */
package com.android.now.shortdrama.ui.screens.drama;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.ThemeKt;

public final class ActivityContentLambda implements Function2 {
    public final int type;
    public final TXDramaPlayActivity activity;

    public ActivityContentLambda(TXDramaPlayActivity playActivity, int type) {
        this.type = type;
        this.activity = playActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int stable = TXDramaPlayActivity.$stable;
                // Example: a changed value of 2 gives (2 & 3) == 2, so shouldCompose is false;
                // values 0, 1 or 3 give true.
                boolean shouldCompose = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, changedBit)) {
                    // The type-1 instance remembered under key -1564252320 means AppTheme's
                    // content is produced by the default branch below, with the same activity
                    // shared by both.
                    ThemeKt.AppTheme(null, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1564252320, true, new ActivityContentLambda(this.activity, 1), composerImpl, 54), composerImpl, 384, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer contentComposer = (androidx.compose.runtime.Composer) composerArg;
                int contentValue = ((Integer) changedArg).intValue();
                int contentStable = TXDramaPlayActivity.$stable;
                boolean shouldComposeContent = (contentValue & 3) != 2;
                int contentChangedBit = contentValue & 1;
                androidx.compose.runtime.Composer contentComposerImpl = (androidx.compose.runtime.Composer) contentComposer;
                if (contentComposerImpl.shouldExecute(shouldComposeContent, contentChangedBit)) {
                    // Key -1053213137 identifies the remembered inner lambda: the player's page
                    // (the grab-bag x_2's kind 3, drawn by DramaPlayScreen).
                    androidx.compose.material3.x2.a(androidx.compose.foundation.layout.c_2.c, null, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1053213137, true, new DramaPlayContent(this.activity), contentComposerImpl, 54), contentComposerImpl, 805306374);
                    return Unit.INSTANCE;
                }
                contentComposerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
