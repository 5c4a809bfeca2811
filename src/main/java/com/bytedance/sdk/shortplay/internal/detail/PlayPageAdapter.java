/*
 * Supplies a RecyclerView with episode and ad rows and routes playback commands to the one holder
 * that is currently playing. reloadData builds dataList either as one episode or as one slot per
 * episode from 1 to total, filled with any known episode data. updateEpisodeItems and
 * updateBehaviorData later replace episode data in place and notify the changed rows. onItemShown
 * makes the holder at the shown position current and stops the previous one, and each control
 * method forwards to the current holder only when one is set. onBindViewHolder also makes a holder
 * current when the playing position gets bound.
 */
package com.bytedance.sdk.shortplay.internal.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.shortplay.R;
import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.internal.DataApi;
import com.bytedance.sdk.shortplay.internal.EpisodePlayData;
import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayPageAdapter extends RecyclerView.Adapter<DrawItemVH> {

    private static final String TAG = "PSSDK.PlayPageAdapter";
    private final PSSDK.DetailPageConfig detailPageConfig;
    private final ShortPlayDetailPageInnerListener detailPageListener;
    private final List<DrawItemData> dataList = new ArrayList<>();
    /**
     * Holders are added when created and removed only in destroy; onItemShown searches this list
     * by adapter position.
     */
    private final List<DrawItemVH> viewHolders = new ArrayList<>();
    /**
     * -1 means no position is playing, so the first onItemShown call always proceeds.
     */
    private int currentPlayPosition = -1;
    private DrawItemVH currentPlayViewHolder;
    private boolean mTextVisible = true;

    public PlayPageAdapter(
            ShortPlay shortPlay,
            PSSDK.DetailPageConfig detailPageConfig,
            ShortPlayDetailPageInnerListener detailPageListener) {
        this.detailPageConfig = detailPageConfig;
        this.detailPageListener = detailPageListener;
        // reloadData reads detailPageConfig, so the fields are assigned before it runs.
        reloadData(shortPlay);
    }

    public void updateEpisodeItems(List<EpisodePlayData> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int startPos = -1;
        int endPos = 0;
        for (EpisodePlayData item : items) {
            int index = item.episodeData.index;
            if (!detailPageConfig.playSingleItem) {
                // Episode indexes are 1-based; an index outside 1..size has no slot and is
                // skipped.
                if (index <= 0 || index > dataList.size()) {
                    continue;
                }
                // Episode i sits at position i-1 or later, because inserted ads only push it back.
                // For example, an ad inserted at position 1 moves episode 3 to position 3, so a
                // scan starting at 2 finds it one step later.
                for (int i = index - 1; i < dataList.size(); i++) {
                    DrawItemData data = dataList.get(i);
                    if (data instanceof DrawItemEpisodeData
                            && ((DrawItemEpisodeData) data).episodePlayData.episodeData.index
                            == index) {
                        ((DrawItemEpisodeData) data).episodePlayData = item;
                        // startPos keeps the first match and endPos the latest, so a single range
                        // notification covers them. Matches at 4 and then 6 notify 3 rows starting
                        // at 4, including the unchanged row 5.
                        if (startPos == -1) {
                            startPos = i;
                        }
                        endPos = i;
                        break;
                    }
                }
            } else {
                // In single-item mode only the start episode exists, at position 0, so only an
                // item with that index can match.
                if (index == detailPageConfig.startPlayIndex) {
                    if (dataList.isEmpty()) {
                        continue;
                    }
                    DrawItemData data = dataList.get(0);
                    if (!(data instanceof DrawItemEpisodeData)) {
                        continue;
                    }
                    DrawItemEpisodeData dd = (DrawItemEpisodeData) data;
                    if (dd.episodePlayData.episodeData.index == index) {
                        dd.episodePlayData = item;
                        startPos = 0;
                        endPos = 0;
                        // The single slot is filled, so the loop over items ends.
                        break;
                    }
                }
            }
        }
        // Nothing is notified when no item matched, or when a later match lies before the first
        // one.
        if (startPos >= 0 && endPos >= startPos) {
            notifyItemRangeChanged(startPos, endPos - startPos + 1);
        }
    }

    /**
     * Rows whose data has a matching entry get updated, and behaviorData is passed as the payload
     * so those rows take the partial bind path.
     */
    public void updateBehaviorData(HashMap<String, DataApi.BehaviorData> behaviorDataMap) {
        for (int i = 0; i < dataList.size(); i++) {
            DrawItemData data = dataList.get(i);
            if (data instanceof DrawItemEpisodeData) {
                EpisodePlayData episodePlayData = ((DrawItemEpisodeData) data).episodePlayData;
                if (episodePlayData != null) {
                    // The map is looked up by vid followed by id; rows without an entry are left
                    // untouched.
                    DataApi.BehaviorData behaviorData = behaviorDataMap.get(
                            episodePlayData.episodeData.vid + episodePlayData.episodeData.id
                    );
                    if (behaviorData != null) {
                        episodePlayData.updateBehaviorData(behaviorData);
                        notifyItemChanged(i, behaviorData);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds dataList from scratch, which also drops any inserted ad rows; the adapter is not
     * notified here.
     */
    public void reloadData(ShortPlay shortPlay) {
        dataList.clear();

        boolean isSingleItem = detailPageConfig.playSingleItem;
        if (isSingleItem) {
            DrawItemEpisodeData targetItem = null;
            if (shortPlay.episodes != null) {
                for (EpisodeData episodeData : shortPlay.episodes) {
                    if (episodeData.index != detailPageConfig.startPlayIndex) {
                        continue;
                    }
                    targetItem = new DrawItemEpisodeData(shortPlay, episodeData);
                    break;
                }
            }
            // When the episode list lacks the start index, a placeholder EpisodeData holding only
            // that index is used, so single mode always has exactly one row.
            if (targetItem == null) {
                targetItem = new DrawItemEpisodeData(
                        shortPlay,
                        new EpisodeData(detailPageConfig.startPlayIndex)
                );
            }
            if (targetItem != null) {
                dataList.add(targetItem);
            }
        } else {
            // Each slot starts with a placeholder EpisodeData(i), so position i-1 holds episode i;
            // for example, total 5 gives positions 0 to 4.
            for (int i = 1; i <= shortPlay.total; i++) {
                DrawItemEpisodeData item = new DrawItemEpisodeData(
                        shortPlay,
                        new EpisodeData(i)
                );
                dataList.add(item);
            }

            if (shortPlay.episodes != null) {
                for (EpisodeData episodeData : shortPlay.episodes) {
                    int index = episodeData.index;
                    // Known episodes outside 1..total are skipped; the rest overwrite their slot's
                    // placeholder.
                    if (index <= 0 || index > dataList.size()) {
                        continue;
                    }
                    ((DrawItemEpisodeData) dataList.get(index - 1)).episodePlayData.episodeData =
                            episodeData;
                }
            }
        }
    }

    public void onItemShown(int position) {
        if (currentPlayPosition == position) {
            // 当前播放集没有改变
            return;
        }
        currentPlayPosition = position;
        DrawItemVH playingVH = null;
        // The holder is found by getAdapterPosition. If the position is not bound yet, playingVH
        // stays null, and onBindViewHolder later makes the bound holder current.
        for (DrawItemVH vh : viewHolders) {
            if (vh.getAdapterPosition() != position) {
                continue;
            }
            playingVH = vh;
            break;
        }

        // The previous holder is stopped only when a different holder, or none, takes over.
        if (currentPlayViewHolder != null) {
            if (currentPlayViewHolder != playingVH) {
                // stop previous playing view
                currentPlayViewHolder.stop();
            }
        }
        if (playingVH != null) {
            // onVHShow runs only when the holder changes, so the same holder is not shown twice in
            // a row.
            if (playingVH != currentPlayViewHolder) {
                playingVH.onVHShow();
            }
        }
        // This may become null when no holder is bound at the position, which makes the control
        // methods no-ops until a bind happens.
        currentPlayViewHolder = playingVH;
    }

    public void onResume() {
        if (currentPlayViewHolder != null) {
            // Re-runs onVHShow on the current holder; an ad holder that already reported does not
            // log again.
            currentPlayViewHolder.onVHShow();
        }
    }

    public void onPause() {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.onPause();
        }
    }

    public void pausePlay() {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.pausePlay();
        }
    }

    public void startPlay() {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.startPlay();
        }
    }

    public void stopPlay() {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.stop();
        }
    }

    /**
     * Every created holder is destroyed and the state reset to -1, so a later onItemShown for any
     * position proceeds.
     */
    public void destroy() {
        for (DrawItemVH vh : viewHolders) {
            vh.destroy();
        }
        viewHolders.clear();
        currentPlayViewHolder = null;
        currentPlayPosition = -1;
    }

    public void setMuted(boolean muted) {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.setMuted(muted);
        }
    }

    public void setResolution(Resolution resolution) {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.setResolution(resolution);
        }
    }

    public void setVideoSpeed(float videoSpeed) {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.setVideoSpeed(videoSpeed);
        }
    }

    public int findPositionByEpisodeIndex(int episodeIndex) {
        if (episodeIndex <= 0) {
            return -1;
        }
        // Uses the same forward scan from episodeIndex-1 as updateEpisodeItems. Episode 1 with no
        // ads returns 0; an index of 0 or below, or one that is not found, returns -1.
        for (int i = episodeIndex - 1; i < dataList.size(); i++) {
            DrawItemData data = dataList.get(i);
            if (data instanceof DrawItemEpisodeData
                    && ((DrawItemEpisodeData) data).episodePlayData.episodeData.index
                    == episodeIndex) {
                return i;
            }
        }
        return -1;
    }

    public EpisodePlayData getCurrentEpisode() {
        if (currentPlayViewHolder != null) {
            return currentPlayViewHolder.getEpisode();
        }
        return null;
    }

    /**
     * Returns null for an out-of-range index and for ad rows.
     */
    public EpisodePlayData getItem(int index) {
        if (index < 0 || index >= dataList.size()) {
            return null;
        }
        DrawItemData data = dataList.get(index);
        if (data instanceof DrawItemEpisodeData) {
            return ((DrawItemEpisodeData) data).episodePlayData;
        }
        return null;
    }

    public List<DrawItemData> getItemList() {
        // This is the live list; changes made through it are not notified to the RecyclerView.
        return dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the row data, and onCreateViewHolder turns it into an ad or episode
        // holder.
        return dataList.get(position).getItemType();
    }

    @NonNull
    @Override
    public DrawItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        DrawItemVH vh;
        // view type 2 is an ad item
        if (viewType == 2) {
            // The ad container is built in code, full size with a black background, and DrawAdVH
            // fills it with the ad view at bind time.
            FrameLayout v = new FrameLayout(parent.getContext());
            v.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            v.setBackgroundColor(0xFF000000);
            vh = new DrawAdVH(v);
        } else {
            // All other types inflate the episode layout, and the holder receives this adapter
            // together with the page config and listener.
            vh = new PlayPageVH(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.pssdk_play_detail_item, parent,
                                    false),
                    this,
                    detailPageConfig,
                    detailPageListener
            );
        }
        // Recorded so that onItemShown can look holders up by position and destroy can release
        // them all.
        viewHolders.add(vh);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull DrawItemVH holder, int position) {
        DrawItemData data = dataList.get(position);
        holder.bind(data, null);
        // When the playing position is bound, whether for the first time or again, this holder is
        // shown and becomes current.
        if (position == currentPlayPosition) {
            holder.onVHShow();
            currentPlayViewHolder = holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DrawItemVH holder, int position,
            @NonNull List<Object> payloads) {
        // With no payloads a full bind runs, which may also call onVHShow. Otherwise only the
        // first payload is passed, and onVHShow is not called.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        DrawItemData data = dataList.get(position);
        holder.bind(data, payloads.get(0));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void insertData(int position, DrawItemData newItem) {
        dataList.add(position, newItem);
        // Rows after position shift down by one, so episode positions no longer equal index-1; the
        // lookups above account for this by scanning forward.
        notifyItemInserted(position);
    }

    public void setCurrentPlayTimeSeconds(int sec) {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.setCurrentPlayTimeSeconds(sec);
        }
    }

    public boolean isTextVisible() {
        return mTextVisible;
    }

    public void setTextVisible(boolean textVisible) {
        // Repeating the same value does nothing.
        if (textVisible == mTextVisible) {
            return;
        }
        mTextVisible = textVisible;
        // The flag is stored for isTextVisible, and only the current episode holder is told
        // directly; an ad holder is skipped.
        if (currentPlayViewHolder instanceof PlayPageVH) {
            ((PlayPageVH) currentPlayViewHolder).setTextVisible(textVisible);
        }
    }

    public void showErrorView() {
        // This has an effect only when the current holder is an episode holder; with an ad holder
        // or none, nothing happens.
        if (currentPlayViewHolder instanceof PlayPageVH) {
            ((PlayPageVH) currentPlayViewHolder).showErrorView();
        }
    }
}
