/*
 * Gives the tellato DramaDetailData a name in this control package.
 */
package com.android.now.shortdrama.data.resource.control

typealias DramaDetailData = com.android.now.tellato.data.resource.control.DramaDetailData
