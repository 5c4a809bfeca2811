/*
 * ClickState stands for ClickThrottle; both names denote one and the same class.
 */
package com.android.now.uicomponent.common

typealias ClickState = ClickThrottle
