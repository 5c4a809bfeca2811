package com.android.now.tellato.ui.star

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/** Runs Google Play's in-app review; one request at a time. */
object GoogleStarMgr {
    @Volatile
    var isRequesting = false

    /**
     * Asks Play for a review flow and launches it. [onResult] gets whether the flow ran, then
     * [onComplete] is called; a request while another is running does nothing.
     */
    fun requestInAppReview(activity: Activity, onResult: (Boolean) -> Any?, onComplete: () -> Any?) {
        if (isRequesting) return
        isRequesting = true
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result).addOnCompleteListener { flow ->
                    isRequesting = false
                    onResult(flow.isSuccessful)
                    onComplete()
                }
            } else if (!request.isCanceled) {
                isRequesting = false
                onResult(false)
                onComplete()
            }
        }.addOnCanceledListener {
            isRequesting = false
            onResult(false)
            onComplete()
        }
    }
}
