/*
 * Lets this package use the shortdrama My List package's MyListItemContent type under the same
 * name.
 */
package com.android.now.tellato.ui.screens.main.mylist

typealias MyListItemContent = com.android.now.shortdrama.ui.screens.main.mylist.MyListItemContent
