/*
 * An internal name for StateCollector, the collector HomeWatchCoroutine passes language changes
 * to.
 */
package com.android.now.tellato.presentation.viewmodel

internal typealias HomeFlowCollector = StateCollector
