/*
 * Lets this package use tellato's AdvertExposureEvent under the same name.
 */
package com.android.now.shortdrama.core.advert

typealias AdvertExposureEvent = com.android.now.tellato.core.advert.AdvertExposureEvent
