/*
 * Builds a log message from an item index and a ShortPlayModel, and assembles the text only when
 * invoke is called.
 */
package com.android.now.shortdrama.ui.components.drama;

import app.reward.LogFormatter;

import com.android.now.shortdrama.data.model.ShortPlayModel;

import kotlin.jvm.functions.Function0;

public final class DramaExposureLog implements Function0 {

    public final int mode;
    public final int itemIndex;
    public final ShortPlayModel model;

    public DramaExposureLog(int itemIndex, ShortPlayModel model, int mode) {
        this.mode = mode;
        this.itemIndex = itemIndex;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 gives the waterfall_drama message with itemIndex and dramaId. Any other mode
        // gives the waterfall_rank message, which also carries the title. Both read getData() at
        // call time, so the model must have data by then.
        switch (this.mode) {
            case 0:
                return LogFormatter.formatIndexed(this.itemIndex, "⏭️ waterfall_drama已曝光过，跳过: itemIndex=", ", dramaId=", this.model.getData().getUniqueId());
            default:
                ShortPlayModel shortPlayModel = this.model;
                String uniqueId = shortPlayModel.getData().getUniqueId();
                String title = shortPlayModel.getData().getTitle();
                StringBuilder sbBuildIndexed = LogFormatter.buildIndexed(this.itemIndex, "✅ waterfall_rank中drama曝光: rankIndex=", ", dramaId=", uniqueId, ", dramaTitle=");
                sbBuildIndexed.append(title);
                return sbBuildIndexed.toString();
        }
    }
}
