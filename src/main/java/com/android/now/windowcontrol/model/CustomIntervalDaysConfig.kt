package com.android.now.windowcontrol.model

/**
 * 每隔n天
 */
data class CustomIntervalDaysConfig(
  /**间隔天数*/
  //指定间隔时间
  val intervalDays: String,
  /**是否为自然天*/
  val naturalDay: Boolean = true
)
