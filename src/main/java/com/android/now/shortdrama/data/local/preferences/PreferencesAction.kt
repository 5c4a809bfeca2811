package com.android.now.shortdrama.data.local.preferences

/** The other half's name for the rewards centre's click actions (a task's button, variant 8). */
typealias PreferencesAction = com.android.now.tellato.data.local.preferences.DeferredStringLambda
