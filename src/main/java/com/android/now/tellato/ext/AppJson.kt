/*
 * Reads the shortdrama appJson value on each call and returns it.
 */
package com.android.now.tellato.ext

import kotlinx.serialization.json.Json

fun appJson(): Json = com.android.now.shortdrama.ext.appJson
