package com.android.now.shortdrama.core.manager

/** The user's state as the Tencent player's immersive helper holds it (EpisodePlaybackLoader sets IDLE). */
enum class ActiveState { IDLE }
