/*
 * DramaLogMessage here is tellato's DetailLogMessage under another name.
 */
package com.android.now.shortdrama.data

typealias DramaLogMessage = com.android.now.tellato.data.DetailLogMessage
