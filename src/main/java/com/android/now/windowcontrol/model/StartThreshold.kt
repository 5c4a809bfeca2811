package com.android.now.windowcontrol.model

/**
 * 开始阈值条件
 */
data class StartThreshold(
  /**启动次数*/
  val times: Int,
  /**是否为启动当天*/
  val currentDay: Boolean
)
