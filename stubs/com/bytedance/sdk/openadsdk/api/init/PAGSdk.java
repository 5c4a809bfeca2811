/* Stand-in for com.bytedance.sdk.openadsdk.api.init.PAGSdk (Pangle, not served here). The stand-in
 * ads use no WebView, so there is no WebView data-directory lock to release. */
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGSdk {
    private PAGSdk() {}

    public static void closeMultiWebViewFileLock() {}
}
