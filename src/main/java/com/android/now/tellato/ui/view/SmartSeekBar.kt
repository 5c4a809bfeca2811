/*
 * Takes over the seek bar's touch handling to tell taps from drags, and drives the stored listener
 * itself. A move past touchSlop starts a drag that shifts progress by the finger's offset from
 * where it went down. A quick, still touch jumps straight to the touched point on lift. The touch
 * fields carry state from ACTION_DOWN to the later events, so each gesture must begin with a down.
 */
package com.android.now.tellato.ui.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.SeekBar

import l.c0_2
import kotlin.math.abs

/**
 * 智能 SeekBar：
 * 1. 按住拖动 -> 正常实时变更进度（跟手）。
 * 2. 轻点一次 -> 立即跳到该位置（用户体验“点一下就到”）。
 *
 * 设计要点：
 * - 使用 touchSlop 判断是否移动超过阈值，否则视为点击。
 */
class SmartSeekBar(
    context: Context,
    attrs: AttributeSet?
) : c0_2(context, attrs) {

    // 触摸滑动阈值：Android 框架系统配置（像素）
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // 系统点击超时时间，在此基础上加一点缓冲，避免用户稍慢的点击被判定为拖动。
    private val tapTimeout =
        ViewConfiguration.getTapTimeout() + 120  // 可按视觉反馈微调：用户想要更“敏感”就减小此缓冲值

    /**
     * Finger x, uptime and progress are captured at ACTION_DOWN; moves and the final lift are
     * measured against these.
     */
    private var touchStartX = 0f
    private var touchStartTime = 0L
    private var startProgress = 0
    /**
     * Becomes true on the first move past touchSlop and stays true until the next ACTION_DOWN
     * clears it.
     */
    private var isDragging = false

    /**
     * Only this field receives events; every start, progress and stop callback in this class goes
     * through it.
     */
    private var seekBarListener: SeekBar.OnSeekBarChangeListener? = null

    override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        // 记录原始监听。后续我们要自己统一触发 start/progress/stop，确保事件顺序与语义一致：
        // start -> (多次)progress -> stop
        seekBarListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // 有效工作区域宽度（展示区域，不含左右 padding）
        val width = (width - paddingLeft - paddingRight).coerceAtLeast(1)
        // 是否 RTL 布局（阿拉伯语/希伯来语等）
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        fun progressAt(x: Float): Int {
            // 原始 x 坐标先减去左 padding
            var rawX = x - paddingLeft
            // 保证落点在轨道范围内
            rawX = rawX.coerceIn(0f, width.toFloat())
            // Example: width 1000, paddingLeft 20, x 270 and max 100 give rawX 250, ratio 0.25 and
            // progress 25, or 75 when RTL.
            val ratio = if (isRtl) 1f - rawX / width else rawX / width
            // 理论范围是 [0, max]
            return (ratio * max).toInt().coerceIn(0, max)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops scrolling parents from taking the gesture while it might still become a
                // drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                touchStartX = event.x
                startProgress = progress
                touchStartTime = SystemClock.uptimeMillis()
                isDragging = false
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - touchStartX
                if (!isDragging) {
                    // 尚未进入“跟手”状态：通过位移判断是否超过 slop
                    if (abs(dx) >= touchSlop) {
                        isDragging = true
                        // 首次超过阈值，手动触发用户拖动开始回调
                        seekBarListener?.onStartTrackingTouch(this)
                    } else {
                        // 仍在“点击候选”阶段，不立即移动滑块
                        return true
                    }
                }
                // 依据水平位移换算滑动进度，RTL 下方向反转
                val deltaPx = if (isRtl) -dx else dx
                // Progress follows the offset, not the absolute touch point: with width 1000, max
                // 100, startProgress 40 and dx 250 the result is 40 + 25 = 65.
                val deltaProgress = ((deltaPx / width) * max).toInt()
                val newProgress = (startProgress + deltaProgress).coerceIn(0, max)
                if (newProgress != progress) {
                    progress = newProgress
                    // 自定义的进度更新回调
                    seekBarListener?.onProgressChanged(this, progress, true)
                }
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    // 手势被系统取消：不跳转、不点击，仅结束拖动
                    if (isDragging) seekBarListener?.onStopTrackingTouch(this)
                    parent?.requestDisallowInterceptTouchEvent(false)
                    return true
                }
                val upTime = SystemClock.uptimeMillis()
                val durationSinceDown = upTime - touchStartTime
                val dx = (event.x - touchStartX)
                // 时间/位移都像“点击”才触发精准跳转
                val isTap =
                    abs(dx) < touchSlop && durationSinceDown <= tapTimeout
                if (isTap) {
                    val newP = progressAt(event.x)
                    if (newP != progress) {
                        progress = newP
                        seekBarListener?.onProgressChanged(this, progress, true)
                    }
                    performClick()
                } else if (isDragging) {
                    seekBarListener?.onStopTrackingTouch(this)
                } else {
                    // 回退策略：既不是拖动也没达到 tap 条件，直接定位一次并触发抬起
                    val newP = progressAt(event.x)
                    if (newP != progress) {
                        progress = newP
                        seekBarListener?.onProgressChanged(this, progress, true)
                    }
                    performClick()
                }
                // 抬手后让父容器重新掌控事件
                parent?.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        // Only actions other than down, move, up and cancel reach the base handling.
        return super.onTouchEvent(event)
    }

    // 保持辅助功能与点击测试稳定
    override fun performClick(): Boolean {
        super.performClick()
        // 这里补发一次 stop 供监听器做收尾。
        seekBarListener?.onStopTrackingTouch(this)
        return true
    }
}
