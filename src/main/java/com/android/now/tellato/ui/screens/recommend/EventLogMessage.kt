/*
 * A second name in this package for AnalyticsEvent, the shortdrama recommend type aliased beside
 * it.
 */
package com.android.now.tellato.ui.screens.recommend

typealias EventLogMessage = AnalyticsEvent
