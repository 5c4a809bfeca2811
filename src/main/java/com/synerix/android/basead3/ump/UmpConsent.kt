/*
 * UmpConsent aliases CheckShowWindowContinuation, as UmpConsentManager and l_2 also do.
 */
package com.synerix.android.basead3.ump

typealias UmpConsent = CheckShowWindowContinuation
