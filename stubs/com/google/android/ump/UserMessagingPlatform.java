/* Stand-in for com.google.android.ump.UserMessagingPlatform (Google User Messaging Platform, not
 * served here). No network: an info update finds that consent is not required; a consent form,
 * if one is loaded and shown, is dismissed at once with consent obtained. Callbacks arrive on the
 * main thread. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final StandInConsentInformation INFORMATION = new StandInConsentInformation();

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        // The context and failure listener are ignored and the load always succeeds, though
        // isConsentFormAvailable gives false; the real platform can report a load failure.
        MAIN.post(() -> onSuccess.onConsentFormLoadSuccess((activity, listener) -> {
            INFORMATION.status = ConsentInformation.ConsentStatus.OBTAINED;
            MAIN.post(() -> listener.onConsentFormDismissed(null));
        }));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        int status = ConsentStatus.UNKNOWN;

        @Override public int getConsentStatus() { return status; }

        @Override public boolean isConsentFormAvailable() { return false; }

        @Override public boolean canRequestAds() {
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // The parameters and failure listener are ignored here, so the update never fails.
            MAIN.post(() -> {
                if (status == ConsentStatus.UNKNOWN) status = ConsentStatus.NOT_REQUIRED;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override public void reset() { status = ConsentStatus.UNKNOWN; }
    }
}
