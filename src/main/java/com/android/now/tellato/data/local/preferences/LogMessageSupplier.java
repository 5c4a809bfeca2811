/*
 * Supplies fixed log text chosen by kind, for log calls that build their message only when needed.
 * Each invoke returns a constant string. Most of the strings report a failure to read or write a
 * stored value, such as watch time, coins, check-in data, play records or dialog flags. Cases 13
 * to 15 instead record decisions about the check-in rating dialog. Cases 0 to 24 read
 * AppPreferences.INSTANCE and the default case reads DramaResControl.INSTANCE before returning.
 * Under Java rules, the first such read initialises that class.
 */
package com.android.now.tellato.data.local.preferences;

import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0 {
    public final int kind;

    public LogMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The constructor accepts any int. Every kind outside 0 to 28, negatives included, lands
        // in the default case.
        switch (kind) {
            // Not every message marks a failure. Cases 0, 4, 6, 12, 16 and 21 only name the value
            // being read, such as the app launch count or the ad watch date.
            case 0: {
                AppPreferences checkInPreferences = AppPreferences.INSTANCE;
                return "应用启动次数";
            }
            case 1: {
                AppPreferences checkInPreferences2 = AppPreferences.INSTANCE;
                return "获取金币欢迎弹窗最后展示日期失败";
            }
            case 2: {
                AppPreferences checkInPreferences3 = AppPreferences.INSTANCE;
                return "获取用户参与的签到周期数失败";
            }
            case 3: {
                AppPreferences checkInPreferences4 = AppPreferences.INSTANCE;
                return "增加今日观看时长失败";
            }
            case 4: {
                AppPreferences checkInPreferences5 = AppPreferences.INSTANCE;
                return "获取广告观看日期";
            }
            case 5: {
                AppPreferences checkInPreferences6 = AppPreferences.INSTANCE;
                return "更新应用启动信息失败";
            }
            case 6: {
                AppPreferences checkInPreferences7 = AppPreferences.INSTANCE;
                return "获取被观看的锐减记录";
            }
            case 7: {
                AppPreferences checkInPreferences8 = AppPreferences.INSTANCE;
                return "获取今日观看时长失败";
            }
            case 8: {
                AppPreferences checkInPreferences9 = AppPreferences.INSTANCE;
                return "获取UniqueUid失败";
            }
            case 9: {
                AppPreferences checkInPreferences10 = AppPreferences.INSTANCE;
                return "获取剧集播放记录失败";
            }
            case 10: {
                AppPreferences checkInPreferences11 = AppPreferences.INSTANCE;
                return "获取推荐观看记录失败";
            }
            case 11: {
                AppPreferences checkInPreferences12 = AppPreferences.INSTANCE;
                return "检查用户第二次打开报告状态失败";
            }
            case 12: {
                AppPreferences checkInPreferences13 = AppPreferences.INSTANCE;
                return "获取ForYou页面引导展示";
            }
            // Cases 13 to 15 are the rating dialog outcomes. They say the dialog has already
            // triggered three times and will not show again, that a same-day check-in does not
            // trigger it twice, and that it may trigger.
            case 13: {
                AppPreferences checkInPreferences14 = AppPreferences.INSTANCE;
                return "已触发3次，不再显示";
            }
            case 14: {
                AppPreferences checkInPreferences15 = AppPreferences.INSTANCE;
                return "同一天签到，不重复触发";
            }
            case 15: {
                AppPreferences checkInPreferences16 = AppPreferences.INSTANCE;
                return "可以触发评星弹窗";
            }
            case 16: {
                AppPreferences checkInPreferences17 = AppPreferences.INSTANCE;
                return "获取是否展示金币解锁弹窗展示";
            }
            case 17: {
                AppPreferences checkInPreferences18 = AppPreferences.INSTANCE;
                return "获取用户积分失败";
            }
            case 18: {
                AppPreferences checkInPreferences19 = AppPreferences.INSTANCE;
                return "获取签到评星弹窗状态失败";
            }
            case 19: {
                AppPreferences checkInPreferences20 = AppPreferences.INSTANCE;
                return "设置签到评星弹窗状态失败";
            }
            case 20: {
                AppPreferences checkInPreferences21 = AppPreferences.INSTANCE;
                return "解析剧集播放记录失败";
            }
            case 21: {
                AppPreferences checkInPreferences22 = AppPreferences.INSTANCE;
                return "获取第一次观看完成弹窗状态";
            }
            case 22: {
                AppPreferences checkInPreferences23 = AppPreferences.INSTANCE;
                return "获取DramaUserId失败";
            }
            // This message says reading the current check-in data failed and that migrating old
            // data will be attempted.
            case 23: {
                AppPreferences checkInPreferences24 = AppPreferences.INSTANCE;
                return "获取当前签到数据失败，尝试迁移旧数据";
            }
            case 24: {
                AppPreferences checkInPreferences25 = AppPreferences.INSTANCE;
                return "获取最后任务刷新日期失败";
            }
            // Cases 25 to 28 return without touching AppPreferences. They name failures of
            // Flow-based reads of task claims, task completion counts, task progress and today's
            // watch time.
            case 25:
                return "获取任务领取数据Flow失败";
            case 26:
                return "获取任务完成次数数据Flow失败";
            case 27:
                return "获取任务进度数据Flow失败";
            case 28:
                return "获取今日观看时长Flow失败";
            // The default message says an SDK control instance is null, so drama details cannot be
            // fetched.
            default: {
                com.android.now.tellato.data.repository.DramaResControl dramaResControl = com.android.now.tellato.data.repository.DramaResControl.INSTANCE;
                return "================== 嘉书SDK控制实例为空，无法获取剧集详情!!!!!!!! ====================";
            }
        }
    }
}
