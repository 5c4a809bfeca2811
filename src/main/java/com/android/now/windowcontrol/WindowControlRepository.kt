/*
 * WindowControlRepository aliases WindowShowStatusStore, which WindowManager() builds through this
 * name.
 */
package com.android.now.windowcontrol

typealias WindowControlRepository = WindowShowStatusStore
