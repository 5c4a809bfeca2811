/*
 * Event identifiers, each holding a string that getValue returns; the string is the constant's
 * name in lowercase. The four DAILY_DRAMA_WATCHED_TIME entries differ only by the minute count at
 * the end of their names. getEntries returns the entry list cached once from values().
 */
package app.reward;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalyticsEvent {
    LOGIN_ACCOUNT("login_account"),
    CHECK_IN_EXTRA_AD_WATCH("check_in_extra_ad_watch"),
    DAILY_AD_WATCHED("daily_ad_watched"),
    DAILY_DRAMA_WATCHED_TIME_5_MIN("daily_drama_watched_time_5_min"),
    DAILY_DRAMA_WATCHED_TIME_10_MIN("daily_drama_watched_time_10_min"),
    DAILY_DRAMA_WATCHED_TIME_20_MIN("daily_drama_watched_time_20_min"),
    DAILY_DRAMA_WATCHED_TIME_30_MIN("daily_drama_watched_time_30_min"),
    UNLOCK_SHORT_EPISODES("unlock_short_episodes");
    
    private static final EnumEntries<AnalyticsEvent> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries<AnalyticsEvent> getEntries() {
        return ENTRIES;
    }

    private AnalyticsEvent(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
