/*
 * Brings the tellato package's ResourceCache into this package under the same name.
 */
package com.android.now.shortdrama.ui.screens.drama

typealias ResourceCache = com.android.now.tellato.ui.screens.drama.ResourceCache
