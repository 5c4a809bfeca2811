/*
 * Gives this package's Config a second name; both name one type.
 */
package com.android.now.uid.core

typealias AppConfig = Config
