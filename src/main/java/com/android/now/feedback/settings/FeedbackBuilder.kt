package com.android.now.feedback.settings

/** The app and device details sent with each feedback, filled in by FeedbackSettings. */
class FeedbackBuilder {
    var appName = ""
    var appVersion = ""
    var deviceModel = ""
    var language = ""
    var androidSDKVersion = ""
    var country = ""

    /** The details as lines appended to the feedback text. */
    fun build(): String = listOf(
        "appName" to appName,
        "appVersion" to appVersion,
        "deviceModel" to deviceModel,
        "language" to language,
        "androidSDKVersion" to androidSDKVersion,
        "country" to country,
    ).joinToString("\n") { (name, value) -> "$name: $value" }
}
