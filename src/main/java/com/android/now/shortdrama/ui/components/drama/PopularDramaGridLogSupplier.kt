/*
 * Makes the tellato package's PopularDramaGridLogSupplier usable here under the same name.
 */
package com.android.now.shortdrama.ui.components.drama

typealias PopularDramaGridLogSupplier = com.android.now.tellato.ui.components.drama.PopularDramaGridLogSupplier
