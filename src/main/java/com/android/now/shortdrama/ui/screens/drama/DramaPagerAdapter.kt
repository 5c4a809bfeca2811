/*
 * Supplies the Tencent player's episode pages. The page count follows the view model's current
 * drama. Each page is a vertical LinearLayout wrapped in a PagerHolder. Binding hands the drama
 * and its 1-based episode number to the page's child views.
 */
package com.android.now.shortdrama.ui.screens.drama

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/** One page per episode of the drama the view model holds; each page is a TXPlayerControls. */
class DramaPagerAdapter(private val activity: TXDramaPlayActivity) : RecyclerView.Adapter<PagerHolder>() {

    /**
     * With no drama loaded there are zero pages; a dramaCount of 12 gives positions 0 to 11.
     */
    override fun getItemCount(): Int = activity.viewModel.currentDrama.value?.dramaCount ?: 0

    override fun getItemViewType(position: Int): Int = PagerHolder.VIEW_TYPE_PLAYER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerHolder {
        val page = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // ViewPager2 requires each page to fill it on both axes.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return PagerHolder(activity, page)
    }

    /** Page position 0 is episode 1. */
    override fun onBindViewHolder(holder: PagerHolder, position: Int) {
        val drama = activity.viewModel.currentDrama.value ?: return
        val episode = position + 1
        holder.showPlayer()
        // This runs in the activity's lifecycle scope, so recycling the page does not cancel it.
        activity.lifecycleScope.launch(block = com.android.now.tellato.ui.screens.drama.LoadDramaCoverCoroutine(holder, activity))
        holder.overlayView.drama = drama
        holder.overlayView.episode = episode
        holder.overlayView.refresh()
        holder.collectView.bind(drama, episode)
        holder.episodesView.drama = drama
        holder.episodesView.episode = episode
        holder.shareView.drama = drama
        holder.shareView.episode = episode
    }
}
