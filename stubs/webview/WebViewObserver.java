/* Stand-in for the Vungle ads SDK's web view observer (not served here): what an ad's web view bridge (app/bridge/AdViewBridge) is given to watch its web view. */
package webview;

public interface WebViewObserver {
}
