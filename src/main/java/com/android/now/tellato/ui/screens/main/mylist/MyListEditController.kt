/*
 * Lets this package use the shortdrama My List package's MyListEditController type under the same
 * name.
 */
package com.android.now.tellato.ui.screens.main.mylist

typealias MyListEditController = com.android.now.shortdrama.ui.screens.main.mylist.MyListEditController
