/*
 * Exposes the shortdrama AdShowController under a second name, FallbackAdLoader, here.
 */
package com.android.now.tellato.core.advert

typealias FallbackAdLoader = com.android.now.shortdrama.core.advert.AdShowController
