/*
 * Shows an ad view inside a recycled frame container and logs a one-time show event for it. bind
 * moves the ad view out of any earlier parent into this holder's frame, sizes it to fill the frame
 * and keeps the ad data. onVHShow then logs "native_ad_show" with the item's episode index, but
 * only while that data has not reported yet. destroy drops the data reference.
 */
package com.bytedance.sdk.shortplay.internal.detail;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.shortplay.internal.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawAdVH extends DrawItemVH {

    private DrawItemAdData drawItemData;

    public DrawAdVH(FrameLayout v) {
        super(v);
    }

    @Override
    public void bind(DrawItemData data, Object payload) {
        // Data of any other type is ignored, so the previous content and stored data stay in
        // place.
        if (!(data instanceof DrawItemAdData)) {
            return;
        }
        // Views from an earlier bind are removed first so the frame holds only this ad.
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).removeAllViews();

            View adView = ((DrawItemAdData) data).adView;
            // A View may have only one parent, and addView throws IllegalStateException otherwise.
            // The ad view is therefore detached from any container that held it before, such as
            // another holder bound to the same data.
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }

            ((ViewGroup) itemView).addView(adView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    ));
        }
        drawItemData = (DrawItemAdData) data;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (drawItemData != null) {
            drawItemData = null;
        }
    }

    @Override
    public void onVHShow() {
        // The reported flag lives on the data, not the holder, so rebinding the same data to a new
        // holder or showing it again does not log a second event.
        if (drawItemData != null && !drawItemData.hasReportedShow) {
            JSONObject data = new JSONObject();
            // If put fails, the event is still sent with an empty object.
            try {
                data.put("index", drawItemData.episodeIndex);
            } catch (JSONException ignored) {
            }
            AppLogger.onEventWithShortPlay(
                    "native_ad_show",
                    data,
                    drawItemData.shortPlay
            );
            drawItemData.hasReportedShow = true;
        }
    }
}
