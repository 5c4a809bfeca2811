/*
 * Lets this package use tellato's AdItem under the same name.
 */
package com.android.now.shortdrama.core.advert

typealias AdItem = com.android.now.tellato.core.advert.AdItem
