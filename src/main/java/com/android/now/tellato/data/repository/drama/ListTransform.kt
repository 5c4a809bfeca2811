/*
 * Fixes the shortdrama ListTransform's type argument to Any for its callers.
 */
package com.android.now.tellato.data.repository.drama

typealias ListTransform = com.android.now.shortdrama.data.repository.drama.ListTransform<Any>
