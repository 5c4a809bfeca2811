/*
 * Builds log text for the share view from a ShortPlay and an index when invoked, reading id and
 * title at that time.
 */
package com.android.now.shortdrama.ui.components.play;

import app.reward.LogFormatter;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import kotlin.jvm.functions.Function0;

public final class ShareBindLog implements Function0 {

    public final int mode;
    public final ShortPlay shortPlay;
    public final int index;

    public ShareBindLog(ShortPlay shortPlay, int index, int mode) {
        this.mode = mode;
        this.shortPlay = shortPlay;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                int stableFlag = CustomShareView.$stable;
                ShortPlay shortPlay = this.shortPlay;
                long id = shortPlay.id;
                String title = shortPlay.title;
                // Mode 0 writes id, a comma and the title, then the index with its label. For
                // example, id 42 and title Abc give "CustomShareView bindItemData: 42,Abc" before
                // the index part.
                return LogFormatter.appendIndexed(new StringBuilder("CustomShareView bindItemData: ").append(id).append(",")
                        .append(title), " , index = ", this.index);
            default:
                // Any other mode passes the index, the title and the unlock-dialog label fragments
                // to p_2.f.
                return androidx.compose.ui.input.pointer.p_2.f(this.index, "showUnLockDialog::: 《", this.shortPlay.title,
                        "》 , 解锁开始集数: ");
        }
    }
}
