/*
 * Gives HomeItem a further name, HomeGridEntry, beside FeedItem in this package.
 */
package com.android.now.shortdrama.ui.screens.main.home

typealias HomeGridEntry = HomeItem
