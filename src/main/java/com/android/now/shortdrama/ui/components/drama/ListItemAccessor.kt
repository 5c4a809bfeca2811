/*
 * Makes the tellato package's ListItemAccessor usable in this package under the same name.
 */
package com.android.now.shortdrama.ui.components.drama

typealias ListItemAccessor = com.android.now.tellato.ui.components.drama.ListItemAccessor
