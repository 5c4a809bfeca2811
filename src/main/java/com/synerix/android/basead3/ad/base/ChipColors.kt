/*
 * ChipColors is simply AdLoaderBase under another name in this package.
 */
package com.synerix.android.basead3.ad.base

typealias ChipColors = AdLoaderBase
