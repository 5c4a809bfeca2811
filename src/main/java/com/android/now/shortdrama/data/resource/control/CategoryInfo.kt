/*
 * Gives the tellato CategoryInfo a name in this control package.
 */
package com.android.now.shortdrama.data.resource.control

typealias CategoryInfo = com.android.now.tellato.data.resource.control.CategoryInfo
