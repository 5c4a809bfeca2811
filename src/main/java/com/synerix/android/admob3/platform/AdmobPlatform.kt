/*
 * AdmobPlatform differs from AdMobPlatform only in case; both mean one type.
 */
package com.synerix.android.admob3.platform

typealias AdmobPlatform = AdMobPlatform
