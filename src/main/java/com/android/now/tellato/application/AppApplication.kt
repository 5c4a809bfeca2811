/*
 * Lets code refer to TellaToApplication by the second name AppApplication.
 */
package com.android.now.tellato.application

typealias AppApplication = TellaToApplication
