/*
 * AdComponentFactory aliases AdSettings from the app's tellato advert package.
 */
package com.synerix.android.basead3.platform

typealias AdComponentFactory = com.android.now.tellato.core.advert.AdSettings
