/*
 * Produces a log string for either an ad-based unlock range or a drama shown in the home waterfall
 * list. Each constructor fixes caseIndex together with the type stored in subject, which invoke
 * later casts back, so AdItem must stay paired with 0 and ShortPlayModel with 1.
 */
package com.android.now.shortdrama.presentation.viewmodel;

import com.android.now.tellato.core.advert.AdItem;
import com.android.now.shortdrama.data.model.ShortPlayModel;

import kotlin.jvm.functions.Function0;

/** Builds the unlock-finished and waterfall drama exposure log messages. */
public final class DramaPositionEvent implements Function0 {
    /**
     * Set only by the constructors: 1 by the ShortPlayModel one, 0 by the AdItem one.
     */
    public final int caseIndex;
    public final int first;
    public final int second;
    public final int third;
    public final Object subject;

    public DramaPositionEvent(int first, int second, int third, ShortPlayModel subject) {
        caseIndex = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    // first and second form the unlocked range and third the episode to play, as
                    // the labels say; a range of 3 to 7 playing episode 5 gives first 3, second 7,
                    // third 5.
                    String name = ((AdItem) this.subject).name();
                    return androidx.compose.ui.input.pointer.p_2.o(first,
                            "handleOnFinishUnlock:: 解锁完成[", name, "]: 解锁范围 ", "-")
                            .append(second).append(", 播放第").append(third).append("集").toString();
                }
            default:
                {
                    ShortPlayModel shortPlayModel = (ShortPlayModel) this.subject;
                    // The model's data object is read twice, once for the unique id and once for
                    // the title, both at invoke time.
                    String uniqueId = shortPlayModel.getData().getUniqueId();
                    String title = shortPlayModel.getData().getTitle();
                    return androidx.privacysandbox.ads.adservices.java.internal.a_2.s(androidx.privacysandbox.ads.adservices.java.internal.a_2.u(first,
                            second, "✅ 首页waterfall_drama曝光: itemIndex=",
                            ", waterfallRelativeIndex=", ", dramaIndexInRest=").append(third).append(", dramaId=")
                            .append(uniqueId).append(", dramaTitle="), title, ", event=home_drama_show");
                }
        }
    }

    public DramaPositionEvent(AdItem subject, int first, int second, int third) {
        caseIndex = 0;
        this.subject = subject;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
