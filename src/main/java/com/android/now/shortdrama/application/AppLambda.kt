/*
 * Gives tellato's AppLogAction with type argument Any? the name AppLambda in this package.
 */
package com.android.now.shortdrama.application

typealias AppLambda = com.android.now.tellato.application.AppLogAction<Any?>
