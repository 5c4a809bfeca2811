/*
 * Builds a new object from a UidProvider's fields on each invoke: case 0 creates a PreferenceStore
 * from its context, and any other caseIndex creates a LoginClient from its HTTP client, device
 * info supplier, config, logger, save URL and gson.
 */
package com.android.now.uid.core;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {

    public final int caseIndex;

    public final UidProvider source;

    public ProviderFactory(UidProvider source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                UidProvider uidProvider = this.source;
                return new PreferenceStore(uidProvider.context);
            default:
                UidProvider uidProvider2 = this.source;
                return new LoginClient(uidProvider2.okHttpClient, uidProvider2.deviceInfoSupplier, uidProvider2.config, uidProvider2.logger, uidProvider2.saveConfigUrl, uidProvider2.gson);
        }
    }
}
