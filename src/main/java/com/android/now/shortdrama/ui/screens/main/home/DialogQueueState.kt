/*
 * Gives QueueState the name DialogQueueState in the home package.
 */
package com.android.now.shortdrama.ui.screens.main.home

typealias DialogQueueState = QueueState
