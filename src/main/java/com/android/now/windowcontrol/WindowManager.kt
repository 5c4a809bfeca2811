package com.android.now.windowcontrol

import com.android.now.windowcontrol.util.windowControlDataStore

/** The show-status store over the app's window-control DataStore. */
fun WindowManager(): WindowControlRepository =
    WindowControlRepository(WindowControlManager.appContext.windowControlDataStore, com.google.gson.g_2())
