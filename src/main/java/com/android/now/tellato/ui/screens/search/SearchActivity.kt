/*
 * Lets this package use the shortdrama search package's SearchActivity type under the same name.
 */
package com.android.now.tellato.ui.screens.search

typealias SearchActivity = com.android.now.shortdrama.ui.screens.search.SearchActivity
