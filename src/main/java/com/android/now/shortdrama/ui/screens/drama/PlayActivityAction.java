/*
 * Runs one of several activity-bound actions chosen by type: kinds 0, 2 and 3 return log text
 * built from the activity's current fields, kind 1 opens the episode dialog, and any other kind
 * cancels unlocking and leaves the page. Fields are read at invoke time, so the text reflects
 * state when logged, not when the action was created.
 */
package com.android.now.shortdrama.ui.screens.drama;

import com.android.now.shortdrama.data.model.DramaRecord;
import com.android.now.tellato.data.resource.control.DramaDetailData;

import logging.AnalyticsHub;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayActivityAction implements Function0 {
	
	public final ByteDramaPlayActivity activity;
	
	public final int type;
	
	public PlayActivityAction(ByteDramaPlayActivity paramByteDramaPlayActivity, int paramInt) {
		this.type = paramInt;
		this.activity = paramByteDramaPlayActivity;
	}
	
	@Override
	public final Object invoke() {
		switch (this.type) {
			// Records the s_unlock event, logs message 28, turns off auto unlock on the view
			// model, then calls the back-pressed dispatcher.
			default: {
				AnalyticsHub appLogger2 = AnalyticsHub.INSTANCE;
				appLogger2.tag("s_unlock");
				appLogger2.log(new PlayLogMessage(28));
				ByteDramaPlayActivity r1 = this.activity;
				r1.getViewModel().setAutoUnlockEnabled(false);
				r1.getOnBackPressedDispatcher().onBackPressed();
				return Unit.INSTANCE;
			}
			case 3:
				return "是否在监控网络: " + this.activity.networkMonitoring + " , 用户是否手动调节过:  " + this.activity.userAdjustedManually;
			case 2:
				return "播放器创建好" + this.activity.getPlayer() + "，且没有设置初始值，进行初始值速度设置: " + this.activity.getInitialSpeed();
			case 1:
				this.activity.showEpisodeDialog(0);
				return Unit.INSTANCE;
			case 0:
				break;
		} 
		DramaDetailData d;
		String uniqueId;
		// currentRecord is reread for each value and each step may be null on its own; a record
		// without detail prints null for id and title but still real episode and seconds.
		DramaRecord local1 = this.activity.getCurrentRecord();
		if (local1 == null || (d = local1.getDramaDetail()) == null) {
			uniqueId = null;
		} else {
			uniqueId = d.getUniqueId();
		}
		String title;
		DramaRecord dramaRecord = this.activity.getCurrentRecord();
		if (dramaRecord == null || (d = dramaRecord.getDramaDetail()) == null) {
			title = null;
		} else {
			title = d.getTitle();
		}
		DramaRecord dramaRecord1 = this.activity.getCurrentRecord();
		Integer episodeIndex = (dramaRecord1 == null) ? null : Integer.valueOf(dramaRecord1.getEpisodeIndex());
		DramaRecord dramaRecord2 = this.activity.getCurrentRecord();
		Integer playTime = (dramaRecord2 == null) ? null : Integer.valueOf(dramaRecord2.getPlayTimeSeconds());
		return "根据观看历史，调整进入播放页面的集数和秒数:: " + uniqueId + "  【" + title + "】 ==> " + episodeIndex + ": " + playTime;
	}
}
