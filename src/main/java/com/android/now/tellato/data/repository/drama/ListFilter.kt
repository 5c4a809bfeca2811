/*
 * Makes the shortdrama ListFilter available under this drama package's name.
 */
package com.android.now.tellato.data.repository.drama

typealias ListFilter = com.android.now.shortdrama.data.repository.drama.ListFilter
