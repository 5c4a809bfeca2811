/*
 * Shows a native ad as a full-screen interstitial page, reading its placement, countdown length
 * and close flags lazily from the launching Intent. onCreate takes the ad from the subclass and
 * binds it into the container. It then records the ad id and start time, registers Interstitial in
 * the platform's loaded units, wires the skip button and starts a timer sized from timingCount.
 * finishAndReport is the exit path: it finishes, removes the Interstitial registration, consumes
 * BaseAd's recorded load time and reports the visible duration to the ad tracker. Back presses are
 * swallowed for the page's whole life.
 */
package com.synerix.android.basead3.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.synerix.android.basead3.BaseAd
import com.synerix.android.basead3.R
import com.synerix.android.basead3.ad.base.AdType
import ads.nativead.NativeAdProvider

/**
 * 自定义原生插页广告 Activity 基类。
 * 具体 Activity 负责提供要展示的原生广告与倒计时文案。
 */
abstract class CustomNativeIntAdActivity : AppCompatActivity() {

    // ---- 从 Intent 读取配置 ----
    val placement: String by lazy {
        // Empty when the extra or the Intent is missing; read once on first access and cached
        // after that.
        intent?.getStringExtra("native_int_ad_placement") ?: ""
    }

    val timingCount: Int by lazy {
        // Seconds of countdown, defaulting to 5; onCreate multiplies it by 1000, so 5 becomes a
        // 5000 ms timer.
        intent?.getIntExtra("native_int_timing_count", 5) ?: 5
    }

    val canClose: Boolean by lazy {
        intent?.getBooleanExtra("native_int_can_close", true) ?: true
    }

    val autoClose: Boolean by lazy {
        intent?.getBooleanExtra("native_int_auto_close", true) ?: true
    }

    var adShown: Boolean = false
    var adId: String = ""  // 记录广告ID
    /**
     * Zero means not yet started, and then finishAndReport reports -1 instead of a duration.
     */
    var startTimeMs: Long = 0L  // 广告开始展示时间

    // ---- CountDownTimer ----
    var countDownTimer: NativeIntCountDownTimer? = null

    /** 提供要展示的原生广告对象，由子类实现。 */
    abstract fun getAdConfig(): NativeAdProvider?

    /**
     * 倒计时文本，由子类实现。
     */
    abstract fun getCountdownText(): CharSequence

    /** 关闭页面并上报广告展示时长 */
    fun finishAndReport() {
        finish()
        BaseAd.platform?.loadedUnits?.remove(AdType.Interstitial)
        // 读取并清零记录的时长，展示时长中会扣除该值
        val unloadTime = if (BaseAd.platform != null) {
            val time = BaseAd.lastLoadTime.coerceAtLeast(0L)
            BaseAd.lastShowTime = 0L
            BaseAd.lastLoadTime = 0L
            time
        } else {
            -1L
        }

        // Example: started at 10000 ms, now 25000 ms and unloadTime 2000 gives 13000 ms; if either
        // check fails the result is -1.
        val showDuration = if (startTimeMs > 0 && unloadTime >= 0) {
            SystemClock.elapsedRealtime() - startTimeMs - unloadTime
        } else {
            -1L
        }

        val contentName = this.getAdConfig()?.content?.name ?: "Unknown"
        this.getAdConfig()
        BaseAd.platform?.adTracker?.onAdProgress(
            BaseAd.platform?.preferAdMono?.name ?: "",
            AdType.Native, adId, placement, contentName, showDuration
        )
    }
    /**
     * 查找广告容器，查找失败时返回 null。
     */
    fun findAdContainer(): FrameLayout? {
        // runCatching turns any lookup exception into null, which onCreate treats as a reason to
        // finish.
        return runCatching { findViewById<FrameLayout>(2131362331) }.getOrNull()
    }

    /**
     * 查找倒计时 View，查找失败时返回 null。
     */
    fun findCountdownView(): TextView? {
        return runCatching { findViewById<TextView>(R.id.tvSeconds) }.getOrNull()
    }

    /**
     * Final, so subclasses supply only the ad and the countdown text; the layout must be set
     * before any view lookup below.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_native_int_ad_activity)

        // 1. 获取广告
        val ad = getAdConfig()
        if (ad == null) {
            finish()
            return
        }

        // 2. 绑定广告视图（使用 native_ad_layout）
        val adContainer = findAdContainer()
        if (adContainer == null) {
            finish()
            return
        }
        val ok = NativeAdProvider.populateNativeAd(
            ad,
            adContainer,
            com.synerix.android.basead3.R.layout.native_ad_layout,
            placement
        )
        if (!ok) {
            finish()
            return
        }
        // 记录广告ID用于统计
        adId = ad.adId

        // 记录开始时间并登记插页广告
        startTimeMs = SystemClock.elapsedRealtime()
        // Paired with the removal in finishAndReport.
        BaseAd.platform?.loadedUnits?.add(AdType.Interstitial)

        // 3. 初始化点击
        val skipBtn = findViewById<FrameLayout>(R.id.flSkip)
        skipBtn?.setOnClickListener { finishAndReport() }

        // 4. 初始化倒计时 View
        val countdownView = findCountdownView()
        if (countdownView != null) {
            countdownView.text = getCountdownText()
        }

        // 5. 开始倒计时
        countDownTimer = NativeIntCountDownTimer(this, timingCount * 1000L)
        countDownTimer?.start()
    }

    final override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed unconditionally, so leaving depends on the skip button or a
        // programmatic finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 广告显示期间禁用返回键
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
