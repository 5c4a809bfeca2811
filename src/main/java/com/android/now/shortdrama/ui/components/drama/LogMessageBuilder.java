/*
 * Function0 that builds one of five log strings from a captured int and a captured boolean, with
 * the variant choosing the template. Two constructors take the same three values in a different
 * order, (int, boolean, int) and (boolean, int, int). In both of them the last value becomes the
 * variant.
 */
package com.android.now.shortdrama.ui.components.drama;

import com.android.now.shortdrama.ui.screens.drama.TXDramaPlayActivity;

import kotlin.jvm.functions.Function0;

public final class LogMessageBuilder implements Function0 {
    // Selects which log message this instance builds.
    public final int variant;
    /**
     * Holds whatever int the chosen template prints: an index or position in most variants, and a
     * launch count in variant 2.
     */
    public final int $position;
    public final boolean $isLogShow;

    public LogMessageBuilder(int i, boolean z, int i2) {
        this.variant = i2;
        this.$position = i;
        this.$isLogShow = z;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        boolean isLogShow = this.$isLogShow;
        int position = this.$position;
        switch (variant) {
            case 0:
                return "\u9875\u9762\u4e0d\u6d3b\u8dc3\uff0c\u6682\u505c\u64ad\u653e: isActive=" + isLogShow + ", originalIndex=" + position;
            case 1:
                StringBuilder sb = new StringBuilder(" ============== isNeedBlock: index=");
                int initialPage = TXDramaPlayActivity.$stable;
                sb.append(position);
                sb.append(", unlocked=");
                sb.append(isLogShow);
                sb.append(" ==================== ");
                return sb.toString();
            case 2:
                // Example: variant 2 built with true and 3 returns "WelcomeCoinDialog
                // shouldShow=true, launchCount=3".
                return "WelcomeCoinDialog shouldShow=" + isLogShow + ", launchCount=" + position;
            case 3:
                return "onAdLoaded: \u63d2\u5165\u5e7f\u544a\u7ed3\u679c=" + isLogShow + "\uff0c\u63d2\u5165\u4f4d\u7f6e=" + position;
            default:
                // Every variant value other than 0 to 3, including negative values, falls through
                // to this template.
                return "\u5c1d\u8bd5\u52a0\u8f7d\u5e7f\u544a\uff1aposition=" + position + ",isLogShow = " + isLogShow;
        }
    }

    public LogMessageBuilder(boolean z, int i, int i2) {
        this.variant = i2;
        this.$isLogShow = z;
        this.$position = i;
    }
}
