/*
 * WindowControlManager names WindowController, and WindowManager() reads appContext through it.
 */
package com.android.now.windowcontrol

typealias WindowControlManager = WindowController
