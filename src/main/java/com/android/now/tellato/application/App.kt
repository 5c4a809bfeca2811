/*
 * Lets code refer to TellaToApplication, the app's Application class, as App.
 */
package com.android.now.tellato.application

typealias App = TellaToApplication
