/*
 * A second name for DramaResControl; both names reach the same single dispatcher object.
 */
package com.android.now.tellato.data.repository

typealias DramaDataManager = DramaResControl
