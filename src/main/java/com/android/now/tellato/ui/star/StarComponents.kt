/*
 * Lets code refer to GoogleStarMgr as StarComponents; both name one type.
 */
package com.android.now.tellato.ui.star

typealias StarComponents = GoogleStarMgr
