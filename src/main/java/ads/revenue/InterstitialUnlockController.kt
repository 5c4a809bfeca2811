/*
 * On construction it starts an interstitial unlock flow. If the host is an Activity and the gold
 * ad may be shown, it shows a progress dialog and posts dismissRunnable after 500 ms. Otherwise it
 * calls onResult(false) right away from the constructor. It registers destroyListener with the
 * host, or dismisses the dialog and cancels the runnable at once if the host is already destroyed.
 * release undoes the dialog, the pending runnable and the global listener.
 */
package ads.revenue

import com.android.now.tellato.core.advert.GOLD_AD
import adhost.ActivityAdHost
import adhost.AdHost
import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.now.shortdrama.R
import com.android.now.shortdrama.core.advert.AdManager
import com.android.now.shortdrama.core.advert.listener.AdListenerHolder
import com.android.now.tellato.ui.screens.main.home.HomeAdListener
import dialog.ProgressDialog
import hostutils.AdHostUtils
import logging.EventLog

/**
 * 解锁插屏广告控制，结束后回调结果
 */
class InterstitialUnlockController(host: AdHost, onResult: (Boolean) -> Unit) {
    val onResult = onResult
    val host = host
    /**
     * Created on first use and bound to the main thread, so the posted runnable runs there.
     */
    val handler = lazy { Handler(Looper.getMainLooper()) }

    val dismissRunnable = com.ss.ttvideoengine.preRender.DispatchTask(this, 9)
    val destroyListener = DestroyListener(this)
    var progressDialog: ProgressDialog? = null

    init {
        // Hosts that are not an Activity skip the ad and get a false result.
        val activity = if (host is Activity) host else null
        EventLog.logger.log(
            HomeAdListener(
                activity,
                this
            )
        )
        //加广告
        if (activity != null && AdManager.canShowAd(GOLD_AD.adId, "InterstitialUnlock", true)) {
            val act = if (host is Activity) host else null
            act?.let {
                progressDialog = ProgressDialog(it, it.getString(R.string.unlocking_episodes))
                EventLog.logger.log(LazyValueFactory(9))
                progressDialog?.show()
                handler.value.postDelayed(dismissRunnable, 500)

                // Assumes an Activity host is also an ActivityAdHost; otherwise the cast throws.
                val activityHost = host as ActivityAdHost
                if (AdHostUtils.isDestroyed(activityHost)) {
                    // 宿主已销毁，关闭弹窗并取消回调
                    EventLog.logger.log(LazyValueFactory(11))
                    progressDialog?.dismiss()
                    handler.value.removeCallbacks(dismissRunnable)
                } else {
                    activityHost.destroyListeners.add(destroyListener)
                }
            }
        } else {
            EventLog.logger.log(LazyValueFactory(8))
            // Called synchronously during construction, so the callback must be ready before the
            // controller exists.
            onResult.invoke(false)
        }
    }


    /**
     * Safe to call repeatedly: a null dialog is skipped and removing an absent runnable does
     * nothing.
     */
    fun release() {
        progressDialog?.dismiss()
        handler.value.removeCallbacks(dismissRunnable)
        AdListenerHolder.current = null
    }
}
