package com.android.now.tellato.application

import android.app.Application

/** The app's Application (the lead's; only the type that window control holds). */
open class TellaToApplication : Application()
