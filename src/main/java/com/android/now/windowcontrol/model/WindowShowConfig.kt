/*
 * Holds one popup window's display rules (on/off, user and country filters, daily and lifetime
 * counts, interval and day-range limits, start thresholds) as an immutable value, with a companion
 * map of default rules keyed by WindowType key. Any field a default entry doesn't set keeps its
 * constructor default: 0, null or true.
 */
package com.android.now.windowcontrol.model

import windowtype.WindowType

/**
 * 弹窗显示配置
 * 包含各种频率控制、时间控制等配置信息
 */
data class WindowShowConfig(
  /**
   * 是否启用
   */
  val enable: Boolean = true,

  /**
   * 显示的用户ID列表
   */
  val showUserIds: String? = null,

  /**
   * 显示天数
   */
  val showDays: Int = 0,

  /**
   * 每天显示次数
   */
  val dailyTimes: Int = 0,

  /**
   * 生命周期内总显示次数
   */
  val lifecycleTimes: Int = 0,

  /**
   * 自定义间隔天数配置
   */
  val customIntervalDaysConfig: CustomIntervalDaysConfig? = null,

  /**
   * 自定义间隔次数配置（已废弃）
   * 使用customIntervalTimesConfig替代
   */
  @Deprecated("已废弃，使用customIntervalTimesConfig")
  val customIntervalTimes: String? = null,

  /**
   * 自定义间隔次数配置
   */
  val customIntervalTimesConfig: CustomIntervalTimesConfig? = null,

  /**
   * 用户主动关闭后的间隔天数配置
   */
  val userCloseIntervalDaysConfig: UserCloseIntervalDaysConfig? = null,

  /**
   * 固定间隔次数
   */
  val intervalTimes: Int = 0,

  /**
   * 弹窗间隔时长
   */
  val intervalDuration: Int = 0,

  /**
   * 固定间隔天数
   */
  val intervalDays: Int = 0,

  /**
   * 最大展示天数范围
   */
  val maxRangDays: Int = 0,

  /**
   * 仅特定国家显示的国家代码配置
   */
  val showCountries: String? = null,

  /**
   * 重启时是否清除间隔信息
   */
  val clearIntervalInfoOnRestart: Boolean = true,

  /**
   * 启动阈值
   */
  val startThreshold: StartThreshold? = null,

  /**
   * 启动时间阈值
   */
  val startTimeMinThreshold: Int = 0,

  /**
   * 单天有效时长阈值
   */
  val dailyValidDurationMin: Int = 0
) {
  companion object {
    /**
     * 默认的窗口显示配置映射
     */
    @JvmField
    val Default: Map<String, WindowShowConfig> = mutableMapOf<String, WindowShowConfig>().apply {
      // Two shows per day across 7 show days within a 60-day range; interval info survives
      // restarts because the flag is set to false here.
      put(
        WindowType.TWICE_DAILY.key, WindowShowConfig(
          showDays = 7,
          dailyTimes = 2,
          maxRangDays = 60,
          clearIntervalInfoOnRestart = false
        )
      )

      // Also passes intervalDuration 5 and a StartThreshold built from the arguments 1 and true.
      put(
        WindowType.ON_START.key, WindowShowConfig(
          showDays = 7,
          dailyTimes = 1,
          intervalDuration = 5,
          maxRangDays = 60,
          clearIntervalInfoOnRestart = true,
          startThreshold = StartThreshold(1, true)
        )
      )

      // Only intervalDays is set, so dailyTimes and the other counts stay 0.
      put(
        WindowType.EVERY_THREE_DAYS.key, WindowShowConfig(
          intervalDays = 3
        )
      )

      put(
        WindowType.ONCE_EVERY_THREE_DAYS.key, WindowShowConfig(
          dailyTimes = 1,
          intervalDays = 3
        )
      )

      // Same shape as the entry above, with intervalDays 14 instead of 3.
      put(
        WindowType.ONCE_EVERY_TWO_WEEKS.key, WindowShowConfig(
          dailyTimes = 1,
          intervalDays = 14
        )
      )
    }
  }
}
