/*
 * An internal name for the shortdrama DramaRecordMapper2, used by this package's code.
 */
package com.android.now.tellato.data.repository.drama

internal typealias DramaRecordMapper = com.android.now.shortdrama.data.repository.drama.DramaRecordMapper2
