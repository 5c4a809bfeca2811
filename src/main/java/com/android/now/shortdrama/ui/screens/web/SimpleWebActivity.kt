package com.android.now.shortdrama.ui.screens.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import base.ActivityAdHost
import logging.AnalyticsHub

/**
 * Shows the web page named by the "link_url" extra (the settings' terms and privacy pages) in a
 * WebView; back goes back in the page's history first. Without a link it closes at once.
 */
class SimpleWebActivity : ActivityAdHost() {

    private val linkUrl by lazy { intent?.getStringExtra("link_url") ?: "" }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (linkUrl.isEmpty()) {
            AnalyticsHub.tag("s_Web").info { "linkUrl is empty, finish web activity..." }
            finish()
            return
        }
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        onBackPressedDispatcher.addCallback(this) {
            if (webView.canGoBack()) webView.goBack() else finish()
        }
        webView.loadUrl(linkUrl)
    }

    companion object {
        /** The launch flag openWebPage reads; the page is started without extra flags. */
        const val defaultFlag = 0
    }
}
