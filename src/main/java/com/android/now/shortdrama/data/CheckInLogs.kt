/*
 * Re-exports tellato's CheckInRecord and CoinsChangedEvent under the same names here.
 */
package com.android.now.shortdrama.data

typealias CheckInRecord = com.android.now.tellato.data.CheckInRecord
typealias CoinsChangedEvent = com.android.now.tellato.data.CoinsChangedEvent
