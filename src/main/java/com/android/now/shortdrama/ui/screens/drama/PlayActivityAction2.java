/*
 * Three no-argument actions for TXDramaPlayActivity, chosen by type. Type 0 builds a log message
 * describing the resume point taken from the activity's dramaRecord. Type 1 shows episode 0. Any
 * other type logs an unlock-scene event, unlocks the view model and calls c() on the activity's
 * back-press dispatcher.
 */
package com.android.now.shortdrama.ui.screens.drama;

import com.android.now.shortdrama.data.model.DramaRecord;
import com.android.now.tellato.data.resource.control.DramaDetailData;

import event.EventLog;
import event.EventLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import text.StringConcat;

public final class PlayActivityAction2 implements Function0 {
    public final int type;
    public final TXDramaPlayActivity activity;

    public PlayActivityAction2(TXDramaPlayActivity playActivity, int type) {
        this.type = type;
        this.activity = playActivity;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.type) {
            case 0:
                int stable = TXDramaPlayActivity.$stable;
                // dramaRecord is read again for each field rather than cached. If it is null, the
                // id, title, episode and seconds all become null.
                DramaRecord dramaRecord = this.activity.dramaRecord;
                String uniqueId = null;
                DramaDetailData detail = dramaRecord != null ? dramaRecord.getDramaDetail() : null;
                if (detail != null) {
                    uniqueId = detail.getUniqueId();
                }
                DramaRecord dramaRecord2 = this.activity.dramaRecord;
                if (dramaRecord2 != null) {
                    detail = dramaRecord2.getDramaDetail();
                } else {
                    detail = null;
                }
                if (detail != null) {
                    str = detail.getTitle();
                } else {
                    str = null;
                }
                DramaRecord dramaRecord3 = this.activity.dramaRecord;
                Integer episodeIndex = dramaRecord3 != null ? Integer.valueOf(dramaRecord3.getEpisodeIndex()) : null;
                DramaRecord dramaRecord4 = this.activity.dramaRecord;
                Integer playTimeSeconds = dramaRecord4 != null ? Integer.valueOf(dramaRecord4.getPlayTimeSeconds()) : null;
                // The Chinese prefix says the entry episode and second were adjusted from watch
                // history. The text then gives the unique id, the title in brackets, an arrow,
                // then episode and seconds, e.g. "3: 45".
                return StringConcat.build("根据观看历史，调整进入播放页面的集数和秒数:: ", uniqueId, "  【", str, "】 ==> ").append(episodeIndex).append(": ").append(playTimeSeconds).toString();
            case 1:
                this.activity.showEpisode(0);
                return Unit.INSTANCE;
            default:
                EventLogger logger = EventLog.LOGGER;
                logger.setScene("s_unlock");
                logger.logEvent(new EventParamsLambda(28));
                // Unlocking comes before the dispatcher call, so the view model is no longer
                // locked when that call runs.
                this.activity.getViewModel().setLocked(false);
                this.activity.getOnBackPressedDispatcher().c();
                return Unit.INSTANCE;
        }
    }
}
