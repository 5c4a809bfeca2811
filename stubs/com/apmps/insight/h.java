/* Stand-in for an obfuscated class of the APM insight SDK (com.apmps.insight, not served by a registry):
 * it holds the SDK's application context (none here). */
package com.apmps.insight;

public final class h {
    public static android.content.Context a;
}
