/*
 * Supplies the HTTP response body as a String for subclasses' onSuccess. The body stream is
 * consumed by this read.
 */
package app.drama;

import callbacks.DialogUtils;

import http.HttpResponse;

import java.io.IOException;

public abstract class StringResponseHandler extends DialogUtils {
    @Override
    public final Object parseResponse(HttpResponse response) throws IOException {
        return response.body.string();
    }
}
