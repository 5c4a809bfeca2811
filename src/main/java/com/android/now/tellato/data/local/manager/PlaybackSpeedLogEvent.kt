package com.android.now.tellato.data.local.manager

/**
 * Log message for saving a drama's playback speed: kind 0 on success, otherwise on failure.
 */
class PlaybackSpeedLogEvent(private val dramaId: String, private val kind: Int, private val speed: Float) : () -> Any? {
    override fun invoke(): Any? =
        (if (kind == 0) "保存播放速度: " else "保存播放速度失败: ") + "dramaId=$dramaId, speed=$speed"
}
