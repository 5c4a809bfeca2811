package api

/** The HTTP client that posts the feedback form. */
typealias FeedbackApi = okhttp3.OkHttpClient
