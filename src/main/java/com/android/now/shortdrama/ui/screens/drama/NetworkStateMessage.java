/*
 * Builds log text about a NetworkState's networkType as a Function0, so the text is only built
 * when invoked. Kind 0 yields the state-change message and any other kind yields the short form.
 */
package com.android.now.shortdrama.ui.screens.drama;

import com.android.now.tellato.core.manager.NetworkState;

import kotlin.jvm.functions.Function0;

public final class NetworkStateMessage implements Function0 {
    public final int kind;
    public final NetworkState manager;

    public NetworkStateMessage(NetworkState manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // manager is dereferenced on every invoke, so a null manager throws NullPointerException
        // when the text is built, not at construction.
        NetworkState manager = this.manager;
        switch (kind) {
            case 0:
                {
                    int stableFlags = ByteDramaPlayActivity.$stable;
                    return "handleNetworkStateChange::: networkState = " + manager.getNetworkType();
                }
            default:
                return "networkState:: " + manager.getNetworkType();
        }
    }
}
