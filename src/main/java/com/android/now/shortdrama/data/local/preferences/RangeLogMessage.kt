/*
 * RangeLogMessage is a second name for PrefsLogAction, so tellato's PrefsLogAction.
 */
package com.android.now.shortdrama.data.local.preferences

typealias RangeLogMessage = PrefsLogAction
