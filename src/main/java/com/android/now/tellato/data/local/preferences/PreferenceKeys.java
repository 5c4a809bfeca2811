/*
 * Declares the DataStore preference keys used for locally stored app state, built once in the
 * static initializer. Each key pairs a stored name with a value type. Flags use boolean keys,
 * counters use int keys, and times and the drama user id use long keys. Dates and structured data
 * such as check-in data, watch time and play records use string keys. The three task prefix
 * constants are plain strings rather than keys.
 */
package com.android.now.tellato.data.local.preferences;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Abstract with only static members, so it cannot be instantiated directly and is used only
 * through its fields.
 */
public abstract class PreferenceKeys {

    public static final Preferences.Key currentCheckInData;
    public static final Preferences.Key adWatchDate;
    public static final Preferences.Key userCheckInCycles;
    public static final Preferences.Key isForYouPlayGuideShow;
    public static final Preferences.Key launchDialogDate;
    public static final Preferences.Key exitDialogDate;
    public static final Preferences.Key todayExitDialogShowCount;
    public static final Preferences.Key lastTaskRefreshDate;
    public static final Preferences.Key userFinishCheckInCycles;
    /**
     * Each prefix ends in an underscore so an appended suffix stays separate. For example,
     * task_progress_ followed by 42 gives task_progress_42.
     */
    public static final String taskProgressPrefix = "task_progress_";
    public static final String taskClaimPrefix = "task_claim_";
    public static final String taskCompleteCountPrefix = "task_complete_count_";
    public static final Preferences.Key userFirstRecordTime;
    public static final Preferences.Key foregroundTimestamp;
    public static final Preferences.Key appLaunchCount;
    public static final Preferences.Key isSecondOpenReport;
    public static final Preferences.Key userFirstStartupTime;
    public static final Preferences.Key exitRecommendIndexByte;
    public static final Preferences.Key exitRecommendIndexJowo;
    public static final Preferences.Key hasShownFirstFavoriteDialog;
    public static final Preferences.Key hasShownFirstFinishedWatchDialog;
    public static final Preferences.Key hasShownSecondLaunchDialog;
    public static final Preferences.Key lastStarCount;
    public static final Preferences.Key lastLaunchTime;
    public static final Preferences.Key welcomeCoinDialogDate;
    public static final Preferences.Key dramaUserId;
    public static final Preferences.Key hasShowCoinUnlockDialog;
    public static final Preferences.Key dramaPlayRecords;
    /**
     * Stored under a string key, so a CheckInRatingDialogState kept here must be in text form.
     */
    public static final Preferences.Key checkInRatingDialogState;
    public static final Preferences.Key watchTimeData;
    public static final Preferences.Key userCoins;
    public static final Preferences.Key uniqueUid;
    public static final Preferences.Key autoUnlockEpisode;
    public static final Preferences.Key homeCoinBarManualCloseDate;
    public static final Preferences.Key recommendWatchedRecords;

    static {
        // Some keys are created here without being kept in a field.
        PreferencesKeys.booleanKey("is_first_launch");
        PreferencesKeys.booleanKey("has_seen_onboarding");
        PreferencesKeys.intKey("onboarding_completed_steps");
        // Stored names must stay unchanged, because DataStore finds values by key name. Renaming a
        // key loses access to anything already saved under the old name.
        lastLaunchTime = PreferencesKeys.longKey("last_launch_time");
        appLaunchCount = PreferencesKeys.intKey("app_launch_count");
        lastStarCount = PreferencesKeys.intKey("last_star_count");
        hasShownSecondLaunchDialog = PreferencesKeys.booleanKey("has_shown_second_launch_dialog");
        hasShownFirstFavoriteDialog = PreferencesKeys.booleanKey("has_shown_first_favorite_dialog");
        hasShownFirstFinishedWatchDialog = PreferencesKeys.booleanKey("has_shown_first_finished_watch_dialog");
        PreferencesKeys.booleanKey("has_shown_popular_free_banner");
        userFirstStartupTime = PreferencesKeys.longKey("user_first_startup_time");
        isSecondOpenReport = PreferencesKeys.booleanKey("is_second_open_report");
        userFirstRecordTime = PreferencesKeys.longKey("user_first_record_time");
        foregroundTimestamp = PreferencesKeys.longKey("foreground_timestamp");
        // Dialog, ad, task refresh and close dates are all kept as string keys rather than numeric
        // ones.
        launchDialogDate = PreferencesKeys.stringKey("launch_dialog_date");
        exitDialogDate = PreferencesKeys.stringKey("exit_dialog_date");
        todayExitDialogShowCount = PreferencesKeys.intKey("today_exit_dialog_show_count");
        currentCheckInData = PreferencesKeys.stringKey("current_check_in_data");
        adWatchDate = PreferencesKeys.stringKey("ad_watch_date");
        userCheckInCycles = PreferencesKeys.intKey("user_check_in_cycles");
        userFinishCheckInCycles = PreferencesKeys.intKey("user_finish_check_in_cycles");
        lastTaskRefreshDate = PreferencesKeys.stringKey("last_task_refresh_date");
        uniqueUid = PreferencesKeys.stringKey("unique_uid");
        // The drama user id is a long key, while uniqueUid is a string key.
        dramaUserId = PreferencesKeys.longKey("drama_user_id");
        watchTimeData = PreferencesKeys.stringKey("watch_time_data");
        userCoins = PreferencesKeys.intKey("user_coins");
        autoUnlockEpisode = PreferencesKeys.booleanKey("auto_unlock_episode");
        hasShowCoinUnlockDialog = PreferencesKeys.booleanKey("has_show_coin_unlock_dialog");
        welcomeCoinDialogDate = PreferencesKeys.stringKey("welcome_coin_dialog_date");
        homeCoinBarManualCloseDate = PreferencesKeys.stringKey("home_coin_bar_manual_close_date");
        dramaPlayRecords = PreferencesKeys.stringKey("drama_play_records");
        recommendWatchedRecords = PreferencesKeys.stringKey("recommend_watched_records");
        // Play records, recommended-watch records and the rating dialog state are string keys
        // holding structured data as text.
        checkInRatingDialogState = PreferencesKeys.stringKey("check_in_rating_dialog_state");
        exitRecommendIndexByte = PreferencesKeys.intKey("exit_recommend_index_byte");
        exitRecommendIndexJowo = PreferencesKeys.intKey("exit_recommend_index_jowo");
        PreferencesKeys.booleanKey("dns_over_https_enabled");
        PreferencesKeys.booleanKey("debug_ab_switch_enabled");
        // The last key created, for the For You play guide flag, which is a boolean key.
        isForYouPlayGuideShow = PreferencesKeys.booleanKey("is_for_you_play_guide_show");
    }
}
