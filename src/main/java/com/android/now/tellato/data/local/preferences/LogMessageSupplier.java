package com.android.now.tellato.data.local.preferences;

import kotlin.jvm.functions.Function0;

/**
 * Builds a fixed log message chosen by kind, only when the logger invokes it. Callers refer to
 * messages by number, so inserting or renumbering a case changes what existing call sites log.
 */
public final class LogMessageSupplier implements Function0 {
    /**
     * Set once at construction and never changed.
     */
    public final int kind;

    public LogMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 24 are messages about check-in preference reads and writes. Each returns a
        // constant string and keeps no state, so one instance per kind can be reused.
        switch (kind) {
            case 0: {
                CheckInPreferences checkInPreferences = CheckInPreferences.instance;
                return "应用启动次数";
            }
            case 1: {
                CheckInPreferences checkInPreferences2 = CheckInPreferences.instance;
                return "获取金币欢迎弹窗最后展示日期失败";
            }
            case 2: {
                CheckInPreferences checkInPreferences3 = CheckInPreferences.instance;
                return "获取用户参与的签到周期数失败";
            }
            case 3: {
                CheckInPreferences checkInPreferences4 = CheckInPreferences.instance;
                return "增加今日观看时长失败";
            }
            case 4: {
                CheckInPreferences checkInPreferences5 = CheckInPreferences.instance;
                return "获取广告观看日期";
            }
            case 5: {
                CheckInPreferences checkInPreferences6 = CheckInPreferences.instance;
                return "更新应用启动信息失败";
            }
            case 6: {
                CheckInPreferences checkInPreferences7 = CheckInPreferences.instance;
                return "获取被观看的锐减记录";
            }
            case 7: {
                CheckInPreferences checkInPreferences8 = CheckInPreferences.instance;
                return "获取今日观看时长失败";
            }
            case 8: {
                CheckInPreferences checkInPreferences9 = CheckInPreferences.instance;
                return "获取UniqueUid失败";
            }
            case 9: {
                CheckInPreferences checkInPreferences10 = CheckInPreferences.instance;
                return "获取剧集播放记录失败";
            }
            case 10: {
                CheckInPreferences checkInPreferences11 = CheckInPreferences.instance;
                return "获取推荐观看记录失败";
            }
            case 11: {
                CheckInPreferences checkInPreferences12 = CheckInPreferences.instance;
                return "检查用户第二次打开报告状态失败";
            }
            case 12: {
                CheckInPreferences checkInPreferences13 = CheckInPreferences.instance;
                return "获取ForYou页面引导展示";
            }
            case 13: {
                CheckInPreferences checkInPreferences14 = CheckInPreferences.instance;
                return "已触发3次，不再显示";
            }
            case 14: {
                CheckInPreferences checkInPreferences15 = CheckInPreferences.instance;
                return "同一天签到，不重复触发";
            }
            case 15: {
                CheckInPreferences checkInPreferences16 = CheckInPreferences.instance;
                return "可以触发评星弹窗";
            }
            case 16: {
                CheckInPreferences checkInPreferences17 = CheckInPreferences.instance;
                return "获取是否展示金币解锁弹窗展示";
            }
            case 17: {
                CheckInPreferences checkInPreferences18 = CheckInPreferences.instance;
                return "获取用户积分失败";
            }
            case 18: {
                CheckInPreferences checkInPreferences19 = CheckInPreferences.instance;
                return "获取签到评星弹窗状态失败";
            }
            case 19: {
                CheckInPreferences checkInPreferences20 = CheckInPreferences.instance;
                return "设置签到评星弹窗状态失败";
            }
            case 20: {
                CheckInPreferences checkInPreferences21 = CheckInPreferences.instance;
                return "解析剧集播放记录失败";
            }
            case 21: {
                CheckInPreferences checkInPreferences22 = CheckInPreferences.instance;
                return "获取第一次观看完成弹窗状态";
            }
            case 22: {
                CheckInPreferences checkInPreferences23 = CheckInPreferences.instance;
                return "获取DramaUserId失败";
            }
            case 23: {
                CheckInPreferences checkInPreferences24 = CheckInPreferences.instance;
                return "获取当前签到数据失败，尝试迁移旧数据";
            }
            case 24: {
                CheckInPreferences checkInPreferences25 = CheckInPreferences.instance;
                return "获取最后任务刷新日期失败";
            }
            // Kinds 25 to 28 report failures of the task and watch-time flows.
            case 25:
                return "获取任务领取数据Flow失败";
            case 26:
                return "获取任务完成次数数据Flow失败";
            case 27:
                return "获取任务进度数据Flow失败";
            case 28:
                return "获取今日观看时长Flow失败";
            // Any kind not listed above, including negative values, lands here and gets the
            // SDK-instance-missing message rather than an error.
            default: {
                com.android.now.tellato.data.repository.DramaResControl dramaResControl = com.android.now.tellato.data.repository.DramaResControl.INSTANCE;
                return "================== 嘉书SDK控制实例为空，无法获取剧集详情!!!!!!!! ====================";
            }
        }
    }
}
