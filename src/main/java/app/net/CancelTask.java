/*
 * Cancels its FetchProvider when the Watchdog it extends reports a timeout through timedOut().
 */
package app.net;

import timeout.Watchdog;

public final class CancelTask extends Watchdog {

    public CancelTask(FetchProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void timedOut() {
        this.provider.cancel();
    }

    public final FetchProvider provider;
}
