/*
 * Declares callbacks for WebView failures: a renderer that is gone (with a crash flag), an
 * unresponsive renderer, and an error named by a string.
 */
package app.bridge;

public interface WebErrorListener {

    boolean onWebRenderingProcessGone(android.webkit.WebView view, Boolean didCrash);
    void onReceivedError(String errorId, boolean disableAdIn);
    void onRenderProcessUnresponsive(android.webkit.WebView view, android.webkit.WebViewRenderProcess renderProcess);
}
