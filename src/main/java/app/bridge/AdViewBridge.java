/*
 * Declares the operations the view exposes: setting visibility, passing consent and privacy
 * strings, and signalling property changes. It also attaches a WebViewObserver, a WebErrorListener
 * and a CommandProcessor.
 */
package app.bridge;

import webview.WebViewObserver;

public interface AdViewBridge {

    public void setAdVisibility(boolean visibility);
    public void setWebViewObserver(WebViewObserver observer);
    public void setConsentStatus(boolean gdprApplies, String gdprConsentString, String uspIabDataPrivacy, String gppIabString, String gppSid);
    public void notifyPropertiesChange(boolean metadataEnabled);
    public void setErrorHandler(WebErrorListener listener);
    public void setMraidDelegate(CommandProcessor processor);
}
