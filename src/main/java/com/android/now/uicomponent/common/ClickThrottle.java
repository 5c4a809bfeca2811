/*
 * Holds a fixed, possibly null timestamp and a mutable elapsedOffset that starts at zero.
 */
package com.android.now.uicomponent.common;

public final class ClickThrottle {

    public final Long timestamp;

    public long elapsedOffset;

    public ClickThrottle(Long timestamp) {
        this.timestamp = timestamp;
    }
}
