/*
 * p_2 is another name for the AdType enum of ad formats.
 */
package com.synerix.android.basead3.ad.base

typealias p_2 = AdType
