/*
 * LaunchRecorder is AppLaunchState under a second name, so values pass between them freely.
 */
package com.android.now.tellato.utils

typealias LaunchRecorder = AppLaunchState
