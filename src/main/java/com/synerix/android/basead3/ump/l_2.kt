/*
 * l_2 refers to CheckShowWindowContinuation, the same type that UmpConsent names.
 */
package com.synerix.android.basead3.ump

typealias l_2 = CheckShowWindowContinuation
