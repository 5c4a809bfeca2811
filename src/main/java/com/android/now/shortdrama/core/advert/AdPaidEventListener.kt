/*
 * Names tellato's AdPaidListener AdPaidEventListener, visible only inside this module.
 */
package com.android.now.shortdrama.core.advert

internal typealias AdPaidEventListener = com.android.now.tellato.core.advert.AdPaidListener
