package com.android.now.tellato.data.local.preferences;

import androidx.datastore.preferences.core.Preferences;

/**
 * Holds only static members and is abstract, so it is never instantiated.
 */
public abstract class PreferenceKeys {

    /**
     * Each static final field must be assigned exactly once in the static block below. A new field
     * without an assignment there will not compile.
     */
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
     * These three are plain string constants, not Preferences.Key values, so the static block does
     * not create them.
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
    public static final Preferences.Key checkInRatingDialogState;
    public static final Preferences.Key watchTimeData;
    public static final Preferences.Key userCoins;
    public static final Preferences.Key uniqueUid;
    public static final Preferences.Key autoUnlockEpisode;
    public static final Preferences.Key homeCoinBarManualCloseDate;
    public static final Preferences.Key recommendWatchedRecords;

    static {
        // Some keys are created here without being kept in a field.
        p3.b_2.r("is_first_launch");
        // The name strings are the stored identifiers. Renaming one leaves data saved under the
        // old name unread by the new key.
        p3.b_2.r("has_seen_onboarding");
        p3.b_2.J("onboarding_completed_steps");
        lastLaunchTime = p3.b_2.N("last_launch_time");
        appLaunchCount = p3.b_2.J("app_launch_count");
        lastStarCount = p3.b_2.J("last_star_count");
        hasShownSecondLaunchDialog = p3.b_2.r("has_shown_second_launch_dialog");
        hasShownFirstFavoriteDialog = p3.b_2.r("has_shown_first_favorite_dialog");
        hasShownFirstFinishedWatchDialog = p3.b_2.r("has_shown_first_finished_watch_dialog");
        p3.b_2.r("has_shown_popular_free_banner");
        userFirstStartupTime = p3.b_2.N("user_first_startup_time");
        isSecondOpenReport = p3.b_2.r("is_second_open_report");
        userFirstRecordTime = p3.b_2.N("user_first_record_time");
        foregroundTimestamp = p3.b_2.N("foreground_timestamp");
        launchDialogDate = p3.b_2.R("launch_dialog_date");
        exitDialogDate = p3.b_2.R("exit_dialog_date");
        todayExitDialogShowCount = p3.b_2.J("today_exit_dialog_show_count");
        currentCheckInData = p3.b_2.R("current_check_in_data");
        adWatchDate = p3.b_2.R("ad_watch_date");
        userCheckInCycles = p3.b_2.J("user_check_in_cycles");
        userFinishCheckInCycles = p3.b_2.J("user_finish_check_in_cycles");
        lastTaskRefreshDate = p3.b_2.R("last_task_refresh_date");
        uniqueUid = p3.b_2.R("unique_uid");
        dramaUserId = p3.b_2.N("drama_user_id");
        watchTimeData = p3.b_2.R("watch_time_data");
        userCoins = p3.b_2.J("user_coins");
        autoUnlockEpisode = p3.b_2.r("auto_unlock_episode");
        hasShowCoinUnlockDialog = p3.b_2.r("has_show_coin_unlock_dialog");
        welcomeCoinDialogDate = p3.b_2.R("welcome_coin_dialog_date");
        homeCoinBarManualCloseDate = p3.b_2.R("home_coin_bar_manual_close_date");
        dramaPlayRecords = p3.b_2.R("drama_play_records");
        recommendWatchedRecords = p3.b_2.R("recommend_watched_records");
        checkInRatingDialogState = p3.b_2.R("check_in_rating_dialog_state");
        // The two exit recommendation indexes have separate names, so one index never overwrites
        // the other.
        exitRecommendIndexByte = p3.b_2.J("exit_recommend_index_byte");
        exitRecommendIndexJowo = p3.b_2.J("exit_recommend_index_jowo");
        p3.b_2.r("dns_over_https_enabled");
        p3.b_2.r("debug_ab_switch_enabled");
        isForYouPlayGuideShow = p3.b_2.r("is_for_you_play_guide_show");
    }
}
