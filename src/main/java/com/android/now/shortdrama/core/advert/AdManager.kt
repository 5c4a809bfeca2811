/*
 * Lets this package use tellato's AdManager under the same name.
 */
package com.android.now.shortdrama.core.advert

typealias AdManager = com.android.now.tellato.core.advert.AdManager
