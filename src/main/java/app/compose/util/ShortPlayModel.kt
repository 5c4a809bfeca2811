/*
 * Brings the shortdrama data model into this package under one name.
 */
package app.compose.util

typealias ShortPlayModel = com.android.now.shortdrama.data.model.ShortPlayModel
