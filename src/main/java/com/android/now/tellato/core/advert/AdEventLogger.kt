/*
 * Exposes the shortdrama AdEventLogger under the same name in the tellato advert package.
 */
package com.android.now.tellato.core.advert

typealias AdEventLogger = com.android.now.shortdrama.core.advert.AdEventLogger
