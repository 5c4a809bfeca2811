/*
 * Response handler that passes every body, successful or not, to DramaApi.parseDramaList together
 * with the callback, which does all parsing and reporting. A network failure runs
 * PendingMessages.handleFailure and then reports code 1002.
 */
package app.drama;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import p3.PendingMessages;

public final class DelegatingCallbackFour extends StringResponseHandler {
    public final Callback callback;

    public DelegatingCallbackFour(DramaApi api, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        PendingMessages.handleFailure();
        Result result = new Result(1002,
                androidx.compose.ui.input.pointer.p_2.j(e, new StringBuilder("request fail ")));
        callback.result(result);
    }

    @Override
    public void onResponse(Object obj) {
        DramaApi.parseDramaList((String) obj, callback);
    }
}
