/*
 * Lets this package use tellato's AdPlatformFactory under the same name.
 */
package com.android.now.shortdrama.core.advert

typealias AdPlatformFactory = com.android.now.tellato.core.advert.AdPlatformFactory
