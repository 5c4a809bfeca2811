/*
 * Turns a TextRequest into a POST call and enqueues it asynchronously, with the reply going to a
 * DialogUtils handler through a ResponseCallback. If no timeout field is positive, the shared
 * client from TaggedHolder is used unchanged. Otherwise a client copy is built with the given
 * timeouts, and unset ones default to 10 000 ms. Timeouts must be assigned before execute is
 * called, because execute reads them once when it builds the call.
 */
package app.drama;

import callbacks.DialogUtils;

import calls.HttpCall;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import dispatch.ResponseCallback;

import http.HttpClient;
import http.HttpClientBuilder;
import http.Request;
import http.RequestBody;
import http.RequestBuilder;

import java.util.concurrent.TimeUnit;

public final class RequestExecutor {
    /**
     * Set by execute; each call of execute replaces these fields.
     */
    public Request request;
    public HttpCall call;
    /**
     * Timeout values are in milliseconds. Zero or negative means unset.
     */
    public long connectTimeout;
    public long writeTimeout;
    public long readTimeout;
    public final TextRequest body;

    public RequestExecutor(TextRequest body) {
        this.body = body;
    }

    public final void execute(DialogUtils handler) {
        // The body's media type and content become the POST body. TextRequest guarantees that the
        // content is non-null and the media type is defaulted.
        RequestBody requestBody = RequestBody.create(this.body.mediaType, this.body.content);
        RequestBuilder requestBuilder = (RequestBuilder) this.body.c;
        requestBuilder.post(requestBody);
        this.request = new Request(requestBuilder);
        if (this.connectTimeout <= 0 && this.writeTimeout <= 0 && this.readTimeout <= 0) {
            this.call = ((HttpClient) TaggedHolder.getInstance(null).client).newCall(this.request);
        } else {
            // Any unset timeout falls back to 10 seconds.
            if (this.connectTimeout <= 0) {
                this.connectTimeout = 10000;
            }
            if (this.writeTimeout <= 0) {
                this.writeTimeout = 10000;
            }
            if (this.readTimeout <= 0) {
                this.readTimeout = 10000;
            }
            // newBuilder starts from the shared client's settings, so only the three timeouts
            // differ in the new client.
            HttpClientBuilder builder = ((HttpClient) TaggedHolder.getInstance(null).client).newBuilder();
            builder.customized = true;
            builder.connectTimeout(this.connectTimeout, TimeUnit.MILLISECONDS);
            builder.writeTimeout(this.writeTimeout, TimeUnit.MILLISECONDS);
            builder.readTimeout(this.readTimeout, TimeUnit.MILLISECONDS);
            this.call = new HttpClient(builder).newCall(this.request);
        }
        TaggedHolder holder = TaggedHolder.getInstance(null);
        // The call is enqueued through the Firebase Performance wrapper, which records network
        // metrics before handing control back. The ResponseCallback receives the handler and
        // passes the reply or error to it off the caller's thread.
        FirebasePerfOkHttpClient.enqueue(this.call, new ResponseCallback(26, holder, handler, false));
    }
}
