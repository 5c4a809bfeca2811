package com.android.now.tellato.data

/** The playback preferences (video previews on or off) among the app's preference data. */
typealias PlaybackSettings = PreferenceDataHolder
