/* Stand-in for firebase-analytics-ktx's extension (see FirebaseAnalytics). */
package com.google.firebase.analytics.ktx

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics as analyticsInstance

val Firebase.analytics: FirebaseAnalytics get() = analyticsInstance
