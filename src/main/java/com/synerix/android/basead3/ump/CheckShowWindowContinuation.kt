package com.synerix.android.basead3.ump

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.synerix.android.appcontext.AppContextHolder
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout

class CheckShowWindowContinuation {

    internal val umpLocalSP: SharedPreferences by lazy(UmpPrefsLambda)

    internal val consentParams: () -> ConsentRequestParameters = ConsentParamsLambda

    /** Set by requestConsent(activity): true when the update reported any status but unknown. */
    internal var consentRequired: Boolean = false

    fun fetchConsentStatus(local: Boolean): Int {
        if (local) {
            // A stored 0 means nothing cached, so the live SDK status is read instead.
            val s = umpLocalSP.getInt("consent_status", 0)
            if (s > 0) return s
        }
        val mConsentInformation =
            UserMessagingPlatform.getConsentInformation(AppContextHolder.appContext)
        return mConsentInformation.consentStatus
    }

    suspend fun requestConsent(): Boolean {
        val cachedStatus = fetchConsentStatus(true)
        // Statuses 1 (NOT_REQUIRED) and 3 (OBTAINED) are cached as final, so later calls return
        // without touching the mutex.
        if (cachedStatus == 1 || cachedStatus == 3) return true

        mutex.lock()
        try {
            val realStatus = fetchConsentStatus(false)
            if (realStatus == 1 || realStatus == 3) {
                umpLocalSP.edit { putInt("consent_status", realStatus) }
            }
            // Any status other than REQUIRED (2) counts as allowed, including UNKNOWN (0).
            return realStatus != 2
        } finally {
            mutex.unlock()
        }
    }

    private var consentRequested: Boolean = false

    internal var showing: Boolean = false

    /**
     * The mutex starts locked, so requestConsent waits at lock() until showConsentForm has decided
     * that no consent form is needed, or the form could not be shown or has been closed, and
     * unlockIfLocked has run.
     */
    private val mutex = Mutex(true)

    private val released = AtomicBoolean(false)

    /**
     * The released flag lets the initial lock be released at most once, however often this is
     * reached.
     */
    private fun unlockIfLocked() {
        if (mutex.isLocked && !released.getAndSet(true)) {
            mutex.unlock()
        }
    }

    private suspend fun loadConsentForm(): ConsentForm {
        return suspendCancellableCoroutine { c ->
            UserMessagingPlatform.loadConsentForm(
                AppContextHolder.appContext,
                { consentForm ->
                    c.resume(consentForm)
                },
                { error ->
                    c.resumeWithException(Throwable("LoadingConsentDialog failed: ${error}"))
                }
            )
        }
    }

    suspend fun showConsentForm(
        activity: Activity,
        timeoutMills: Long,
    ) {
        if (showing) return
        //请求信息
        if (!consentRequested) {
            try {
                withTimeout(timeoutMills) {
                    // Only an answered update marks the request as done: a failed one answers 0
                    // (unknown) and, like a timed-out one, is retried on the next call.
                    consentRequested = requestConsent(activity) != 0
                }
            } catch (_: Throwable) {
            }
        }
        //拿到权限配置信息
        val realConsentStatus = fetchConsentStatus(false)
        //不要求弹窗 ConsentStatus.REQUIRED=2
        if (realConsentStatus != ConsentInformation.ConsentStatus.REQUIRED) {
            unlockIfLocked()
            return
        }
        val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
        //form 表单不可用，不阻塞流程。
        if (consentInfo.isConsentFormAvailable.not()) {
            unlockIfLocked()
            return
        }

        //开始调用谷歌官方的加载弹窗。
        try {
            //这个是弹窗
            val consentForm = loadConsentForm()
            // Set before show() so repeated calls return early at the top instead of opening a
            // second form.
            showing = true
            consentForm.show(activity, ConsentFormDismissListener(this))
        } catch (_: Throwable) {
            unlockIfLocked()
        }
    }

    /**
     * After the consent form is closed: keeps a final status (1 or 3) and releases requestConsent.
     */
    fun postConsent() {
        val status = fetchConsentStatus(false)
        if (status == 1 || status == 3) {
            umpLocalSP.edit { putInt("consent_status", status) }
        }
        unlockIfLocked()
    }

    /** Runs the consent flow for this activity, waiting at most timeoutMills for the info update. */
    suspend fun awaitConsent(activity: Activity, timeoutMills: Long) = showConsentForm(activity, timeoutMills)

}
