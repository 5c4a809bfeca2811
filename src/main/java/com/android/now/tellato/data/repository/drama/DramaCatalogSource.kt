/*
 * An internal name, within this module, for the shortdrama AnimeCategorySource type.
 */
package com.android.now.tellato.data.repository.drama

internal typealias DramaCatalogSource = com.android.now.shortdrama.data.repository.drama.AnimeCategorySource
