package com.android.now.windowcontrol.model

/**
 * 每隔n次启动
 */
data class CustomIntervalTimesConfig(
  /**间隔次数*/
  //指定间隔次数
  val intervalTimes: String,
  //是否计算当天
  val currentDay: Boolean = false
)
