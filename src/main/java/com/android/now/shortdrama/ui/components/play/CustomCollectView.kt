/*
 * A collect toggle for the SDK's player page, built in code as an icon line over a label. A drama
 * arrives through bindItemData or bind, and both end in refresh. Refresh looks up the stored watch
 * record on a main-dispatcher scope and sets innerStatus from it. A tap flips innerStatus and the
 * icon at once, then writes the record back and may open the rating window. The scope's pending
 * work is cancelled when the view leaves the window.
 */
package com.android.now.shortdrama.ui.components.play

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.drama.entity.DramaRecordEntity
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PreferenceKeys
import com.android.now.tellato.ui.star.FromValueHolder
import com.android.now.tellato.ui.star.showRateWindowTask
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.repository.DramaResControl
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.tellato.data.local.manager.DramaRecordManager
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import coil3.decode.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import tracking2.AnalyticsHub

/**
 * The collect (favourite) button beside a playing episode. Its state is bit 2 of the drama's
 * watch record, read on bind and on refresh, and flipped by a tap.
 */
class CustomCollectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), PSSDK.IControlView {

    var source: String = "feed"
    var drama: DramaDetailData? = null
    var episode: Int = 1
    /**
     * innerStatus is the single source of the shown state: status and isCollected read it, and
     * only refresh and toggle write it.
     */
    @JvmField var innerStatus: PSSDK.ControlStatus = PSSDK.ControlStatus.NORMAL
    val status: PSSDK.ControlStatus get() = innerStatus
    val isCollected: Boolean get() = innerStatus == PSSDK.ControlStatus.SELECTED
    @JvmField var onUserInteraction: ((String) -> Unit)? = null
    /**
     * Dispatchers.Main lets the launched blocks update the icon directly. SupervisorJob keeps one
     * failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val icon = TextView(context)
    private val label = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        icon.textSize = 28f
        label.setTextColor(Color.WHITE)
        label.textSize = 12f
        label.text = context.getString(R.string.collect)
        addView(icon)
        addView(label)
        // Draws the NORMAL state before any drama is bound.
        updateUi()
        setOnClickListener { toggle() }
    }

    fun setOnUserInteraction(listener: ((String) -> Unit)?) { onUserInteraction = listener }

    /**
     * The state shown after bind is only current once the lookup launched by refresh completes.
     */
    fun bind(drama: DramaDetailData, episode: Int) {
        this.drama = drama
        this.episode = episode
        refresh()
    }

    /** The SDK's page binds its drama here. */
    override fun bindItemData(fragment: ShortPlayFragment, shortPlay: ShortPlay, index: Int) {
        AnalyticsHub.logger.tag("s_collect")
        AnalyticsHub.logger.d(b_2(shortPlay, 23))
        // The SDK's index becomes the episode. If the conversion gives null, nothing is bound and
        // any earlier drama stays.
        DramaResControl.toDramaDetail(shortPlay)?.let { bind(it, index) }
    }

    /** Reads the collect state of the bound drama again. */
    fun refresh() {
        // Without a bound drama there is nothing to look up, and the shown state is left
        // unchanged.
        val d = drama ?: return
        scope.launch {
            val record = DramaRecordManager.getInstance(context).findRecord(d.uniqueId)
            // Only the value-2 bit is read. For example, status 3 gives SELECTED, status 1 gives
            // NORMAL, and a missing record gives NORMAL.
            val newStatus = if (record != null && record.status and 2 != 0) PSSDK.ControlStatus.SELECTED else PSSDK.ControlStatus.NORMAL
            AnalyticsHub.logger.tag("s_collect")
            AnalyticsHub.logger.d(CollectStatusLog(newStatus, this@CustomCollectView, 0))
            innerStatus = newStatus
            updateUi()
        }
    }

    private fun toggle() {
        val d = drama ?: return
        onUserInteraction?.invoke("reset")
        // The UI flips before the record is written, so the tap shows immediately.
        val newStatus = if (isCollected) PSSDK.ControlStatus.NORMAL else PSSDK.ControlStatus.SELECTED
        AnalyticsHub.logger.tag("s_collect")
        AnalyticsHub.logger.d(CollectClickLog(newStatus, 0))
        innerStatus = newStatus
        updateUi()
        scope.launch {
            val manager = DramaRecordManager.getInstance(context)
            val now = System.currentTimeMillis()
            // When no record exists, one is built from the bound drama at the current episode,
            // with status 0 and zero times.
            val record = manager.findRecord(d.uniqueId) ?: DramaRecordEntity(
                uniqueId = d.uniqueId, data = d, dramaId = d.id, episodeIndex = episode, playTimeSeconds = 0,
                status = 0, updateTime = now, createTime = now, favoriteTime = 0, lastWatchTime = 0, from = d.from,
            )
            val collected = newStatus == PSSDK.ControlStatus.SELECTED
            // Only the value-2 bit is set or cleared, and the other bits are copied. For example,
            // 1 becomes 3 when collected and 3 becomes 1 when removed. favoriteTime holds the tap
            // time only while collected.
            manager.saveRecord(
                record.copy(
                    status = if (collected) record.status or 2 else record.status and 2.inv(),
                    favoriteTime = if (collected) now else 0,
                    updateTime = now,
                )
            )
            // The first favourite asks for a rating, once (the star dialog marks the flag).
            val activity = context as? FragmentActivity
            // The rating window opens only for a collect, only when the host is a
            // FragmentActivity, and only while the preference is not true.
            if (collected && activity != null &&
                AppPreferences.getValue(PreferenceKeys.hasShownFirstFavoriteDialog, false, "first favourite dialog shown") != true) {
                showRateWindowTask(activity, FromValueHolder.FIRST_FAVORITE)
            }
        }
    }

    private fun updateUi() {
        // The filled heart means collected and the outline heart means not collected; the colour
        // follows the same state.
        icon.text = if (isCollected) "\u2665" else "\u2661"
        icon.setTextColor(if (isCollected) Color.parseColor("#E53067") else Color.WHITE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancelChildren stops pending reads and writes but leaves the scope usable, so the view
        // can launch again after being re-attached.
        scope.coroutineContext.cancelChildren()
    }
}
