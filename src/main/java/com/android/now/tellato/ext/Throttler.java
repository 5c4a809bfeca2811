/*
 * Holds a fixed start time and a mutable lastUpdated timestamp that starts at 0.
 */
package com.android.now.tellato.ext;

public final class Throttler {
    public long lastUpdated;
    public final long startTime;

    public Throttler(long j) {
        this.startTime = j;
    }
}
