/*
 * Brings the tellato package's MainActivity into this package under the same name.
 */
package com.android.now.shortdrama.ui.screens.main

typealias MainActivity = com.android.now.tellato.ui.screens.main.MainActivity
