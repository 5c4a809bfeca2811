/*
 * Lets the advert package refer to AdSettings as DramaAdComponentFactory too.
 */
package com.android.now.tellato.core.advert

typealias DramaAdComponentFactory = AdSettings
