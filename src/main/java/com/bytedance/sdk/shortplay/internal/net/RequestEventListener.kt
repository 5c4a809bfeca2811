/*
 * Collects per-call timing and size metrics through OkHttp EventListener callbacks and logs them
 * as a "request_monitor" event. callStart records the URL and start time only for requests with an
 * sdk-version header. Later callbacks fill in DNS and connect times, body sizes, response wait and
 * a server-reported inner duration. callEnd or callFailed triggers report. The hasReported flag
 * makes each instance emit at most once, and nothing is sent when url was never set.
 */
package com.bytedance.sdk.shortplay.internal.net

import android.os.SystemClock
import android.text.TextUtils

import com.bytedance.sdk.shortplay.internal.AppLogger

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealCall

import org.json.JSONException
import org.json.JSONObject

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.regex.Pattern

class RequestEventListener : EventListener() {

    companion object {
        private const val TAG = "RequestEventListener"
        private val HEADER_SERVER_TIMING_PATTERN = Pattern.compile("inner; dur=(\\d+).*")
    }

    /**
     * Set on the first report call, so a later callEnd or callFailed on the same instance sends
     * nothing.
     */
    private var hasReported = false
    /**
     * Stays true unless responseHeadersEnd runs, so a call whose response never reaches network
     * headers reports response_from 1.
     */
    private var fromCache = true
    private var ioe: IOException? = null
    /**
     * Null until callStart accepts the request; report uses its emptiness to skip untracked calls.
     */
    @JvmField
    var url: String? = null
    private var startTime = 0L
    private var dnsStartTime = 0L
    private var dnsUsedTime = 0L
    private var connectStartTime = 0L
    private var connectUsedTime = 0L
    private var requestBodySize = 0L
    private var responseBodySize = 0L
    private var encryptType = 0
    private var waitResponseTime = 0L
    private var serverInnerTiming = 0L
    private var responseBodyStartTime = 0L
    private var responseBodyReadTime = 0L

    private fun report() {
        if (hasReported) return
        hasReported = true
        // The flag is set before this check, so an untracked call is also marked as done.
        if (TextUtils.isEmpty(url)) return
        val json = JSONObject()
        try {
            json.put("url", url)
            // Uses elapsedRealtime like callStart, so wall-clock changes do not skew the duration.
            json.put("duration", SystemClock.elapsedRealtime() - startTime)
            json.put("dns_used_time", dnsUsedTime)
            json.put("connect_used_time", connectUsedTime)
            json.put("request_body_size", requestBodySize)
            json.put("response_body_size", responseBodySize)
            json.put("wait_response_time", waitResponseTime)
            json.put("server_inner_timing", serverInnerTiming)
            json.put("response_body_read_used_time", responseBodyReadTime)
            json.put("encrypt_type", encryptType)

            // A failure reports error_code -1 with the message; success reports 0 plus the cache
            // flag.
            if (ioe != null) {
                json.put("error_msg", ioe!!.message)
                json.put("error_code", -1)
            } else {
                json.put("error_code", 0)
                json.put("response_from", if (fromCache) 1 else 0)
            }
        } catch (ignored: JSONException) {
        }
        // Logged even if a put threw, with whatever fields were added before it.
        AppLogger.onEvent("request_monitor", json)
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        report()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        this.ioe = ioe
        report()
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        val httpRequest = (call as RealCall).originalRequest
        // only requests issued by the SDK are monitored
        if (TextUtils.isEmpty(httpRequest.header("sdk-version"))) return
        url = httpRequest.url.toString()
        startTime = SystemClock.elapsedRealtime()
    }

    override fun connectEnd(
        call: Call,
        address: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, address, proxy, protocol)
        // Each connectStart overwrites the start time, so with several connect attempts this
        // measures only the last one.
        connectUsedTime = SystemClock.elapsedRealtime() - connectStartTime
    }

    override fun connectStart(call: Call, address: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, address, proxy)
        connectStartTime = SystemClock.elapsedRealtime()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        dnsUsedTime = SystemClock.elapsedRealtime() - dnsStartTime
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        dnsStartTime = SystemClock.elapsedRealtime()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        requestBodySize = byteCount
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        try {
            // A missing or non-numeric header makes parseInt throw, which gives encryptType 1.
            encryptType = Integer.parseInt(request.header("x-pgli18n"))
        } catch (e: NumberFormatException) {
            encryptType = 1
        }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        responseBodySize = byteCount
        responseBodyReadTime = SystemClock.elapsedRealtime() - responseBodyStartTime
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        responseBodyStartTime = SystemClock.elapsedRealtime()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        fromCache = false
        // Both timestamps are wall-clock values from the Response, so this is the gap between
        // sending the request and receiving the headers.
        waitResponseTime = response.receivedResponseAtMillis - response.sentRequestAtMillis

        try {
            // Only the first value starting with "inner" is used, and the loop stops there even if
            // it fails to match. For example, "inner; dur=42" gives 42, while "inner;dur=42" does
            // not match and leaves 0.
            for (item in response.headers.values("Server-Timing")) {
                if (item?.startsWith("inner") == true) {
                    val matcher = HEADER_SERVER_TIMING_PATTERN.matcher(item)
                    if (matcher.matches() && matcher.groupCount() > 0) {
                        // A number too large for Long throws here and is swallowed by the catch,
                        // leaving the previous value.
                        serverInnerTiming = item.substring(matcher.start(1), matcher.end(1)).toLong()
                    }
                    break
                }
            }
        } catch (e: Exception) {
        }
    }

}
