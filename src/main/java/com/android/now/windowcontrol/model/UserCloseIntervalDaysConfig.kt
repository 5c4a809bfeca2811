package com.android.now.windowcontrol.model

/**
 * 用户手动关闭每隔n天数
 */
data class UserCloseIntervalDaysConfig(
  /**间隔的天数*/
  //指定间隔时间
  val intervalDays: String,
  /**是否为自然天*/
  val naturalDay: Boolean = true
)
