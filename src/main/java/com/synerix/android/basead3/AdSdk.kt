/*
 * AdSdk refers to BaseAd and adds no members or behaviour.
 */
package com.synerix.android.basead3

typealias AdSdk = BaseAd
