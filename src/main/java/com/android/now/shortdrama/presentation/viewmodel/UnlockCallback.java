/*
 * Receives start, stop, page and progress-out-of-total notifications.
 */
package com.android.now.shortdrama.presentation.viewmodel;

public interface UnlockCallback {
    void onStop();

    void onPageChanged(int page);

    void onProgressChanged(int progress, int total);

    void onStart();
}
