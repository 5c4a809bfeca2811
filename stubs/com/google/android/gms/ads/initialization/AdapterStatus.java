/* Stand-in for com.google.android.gms.ads.initialization.AdapterStatus (Google Mobile Ads, not served here). */
package com.google.android.gms.ads.initialization;

/**
 * Here a concrete class; the library declares it an interface.
 */
public final class AdapterStatus {
    public enum State { NOT_READY, READY }

    private final State state;
    private final String description;
    private final int latency;

    public AdapterStatus(State state, String description, int latency) {
        this.state = state;
        this.description = description;
        this.latency = latency;
    }

    public State getInitializationState() { return state; }
    public String getDescription() { return description; }
    public int getLatency() { return latency; }
}
