/*
 * Builds a log message for a finished resolution from the label, the resolver's source, the
 * collected results joined into one string, and two elapsed times. Each time is measured against
 * its own start timestamp at the moment invoke runs, so a later call reports larger numbers.
 */
package com.android.now.tellato.utils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ResolveLogLambda implements Function0 {

    public final String label;

    public final okhttp3.dnsoverhttps.DnsOverHttps resolver;

    public final ArrayList results;

    public final long startMillis;

    public final long startMillis2;

    public ResolveLogLambda(String label, okhttp3.dnsoverhttps.DnsOverHttps resolver, ArrayList results, long startMillis, long startMillis2) {
        this.label = label;
        this.resolver = resolver;
        this.results = results;
        this.startMillis = startMillis;
        this.startMillis2 = startMillis2;
    }

    @Override
    public final Object invoke() {
        okhttp3.HttpUrl source = this.resolver.url();
        String joined = CollectionsKt.joinToString(results, ", ", "", "", -1, "...", null);
        // Elapsed values are taken at invoke time, not at construction; for example startMillis
        // 1000 and a current time of 1250 gives 250.
        long elapsed = System.currentTimeMillis() - startMillis;
        long elapsed2 = System.currentTimeMillis() - startMillis2;
        StringBuilder sb = new StringBuilder("Resolved ");
        sb.append(label);
        sb.append(" with ");
        sb.append(source);
        sb.append(", got: ");
        sb.append(joined);
        sb.append(", elapsed-time: ");
        sb.append(elapsed);
        sb.append("ms");
        sb.append(", elapsed-time2: ");
        sb.append(elapsed2);
        return sb.toString();
    }
}
