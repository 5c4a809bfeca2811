/*
 * Declares a session that exposes a queue and an HttpConfig and decides whether to accept an
 * HttpTarget. It opens a Call that may throw IOException, takes offered sources, and reports
 * whether it has been canceled.
 */
package app.net;

import http.HttpConfig;
import http.HttpTarget;

import java.io.IOException;

import kotlin.collections.ArrayDeque;

public interface Dispatcher {

    ArrayDeque getQueue();

    HttpConfig getConfig();

    boolean accept(HttpTarget target);

    Call open() throws IOException;

    boolean offer(StarShowCoroutine source);

    boolean isCanceled();


}
