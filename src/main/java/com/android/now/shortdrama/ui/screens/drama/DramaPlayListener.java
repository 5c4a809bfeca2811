/*
 * Callbacks for playback start, release, and switching episodes by index and id.
 */
package com.android.now.shortdrama.ui.screens.drama;

public interface DramaPlayListener {
	
	void onStart();
	
	void onRelease();
	
	void onEpisodeChanged(int episodeIndex, String episodeId);
	
}
