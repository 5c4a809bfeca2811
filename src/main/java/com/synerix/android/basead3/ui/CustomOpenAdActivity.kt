/*
 * Hosts an app-open ad and finishes itself when no showable ad exists. On the first onResume it
 * asks the platform for an app-open ad and checks that the controller can show it for "OpenAd".
 * Any failure finishes the page at once, with no transition animation. Back is blocked only while
 * AppOpen is registered in the platform's loaded units.
 */
package com.synerix.android.basead3.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.synerix.android.basead3.BaseAd
import com.synerix.android.basead3.ad.base.AdContent
import com.synerix.android.basead3.ad.base.AdType
import ads.FullScreenAdController
import network.AdNetwork

class CustomOpenAdActivity : AppCompatActivity() {
    /**
     * Makes the check run on the first onResume only, not again when the page resumes later.
     */
    var adChecked = false

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 开屏广告显示期间禁用返回键
            if (BaseAd.platform?.loadedUnits?.contains(AdType.AppOpen) == true) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        if (!adChecked) {
            // Null when there is no platform, no app-open ad, or requestAd returns null.
            val canShowAd = BaseAd.platform?.getAppOpenAd()?.requestAd()
            if (canShowAd == null) {
                finish()
            } else {
                if ((canShowAd as? FullScreenAdController)?.canShow("OpenAd") != true) {
                    finish()
                } else {
                    // TradPlus 下 Mintegral 的开屏广告，需要设置背景
                    if (BaseAd.platform?.preferAdMono == AdNetwork.TradPlus &&
                        (canShowAd as FullScreenAdController).content == AdContent.Mintegral) {
                        // Only this network and content pair gets a fixed-color window background.
                        window?.decorView?.background = ColorDrawable(Color.parseColor("#CC000000"))
                    }
                }
            }
            adChecked = true
        }
    }
}
