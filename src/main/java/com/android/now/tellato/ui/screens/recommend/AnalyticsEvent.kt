/*
 * Lets this package use the shortdrama recommend package's AnalyticsEvent type under the same
 * name.
 */
package com.android.now.tellato.ui.screens.recommend

typealias AnalyticsEvent = com.android.now.shortdrama.ui.screens.recommend.AnalyticsEvent
