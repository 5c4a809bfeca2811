/* Stand-in for the ShortPlay content SDK (com.bytedance.sdk.shortplay), which no registry serves.
 * Its content part asks through the SDK's own NetClient (the app's; disk cache and request
 * listener included) and the backend stand-in answers from the catalogue the stand-ins share
 * (source 1, under /pssdk/): the feed, dramas by category and id, search. Content languages and the
 * service check stay here. The detail page and its player belong to the player stand-in. */
package com.bytedance.sdk.shortplay.api;

import android.content.Context;

import com.bytedance.sdk.shortplay.internal.NetClient;
import com.bytedance.sdk.shortplay.internal.PSSDKInternal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PSSDK {
    private static volatile boolean initialized;
    private static volatile List<String> contentLanguages = Collections.emptyList();

    private PSSDK() {
    }

    public static class ErrorInfo {
        public final int code;
        public final String msg;

        public ErrorInfo(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "ErrorInfo(code=" + code + ", msg=" + msg + ")";
        }
    }

    public enum ServiceAvailableResult { SUPPORT, NOT_SUPPORT, NETWORK_ERROR }

    public interface ServiceCheckResultListener {
        void onCheckResult(ServiceAvailableResult result);
    }

    public interface FeedListResultListener {
        void onFail(ErrorInfo errorInfo);

        void onSuccess(List<ShortPlay> list, boolean hasMore);
    }

    public interface InitListener {
        void onInitFinished(boolean success, ErrorInfo errorInfo);
    }

    public static void init(Context context, InitListener listener) {
        initialized = true;
        PSSDKInternal.init(context);
        if (listener != null) listener.onInitFinished(true, null);
    }

    public static boolean hasInitialized() {
        return initialized;
    }

    public static void checkPlayStatus(ServiceCheckResultListener listener) {
        listener.onCheckResult(initialized ? ServiceAvailableResult.SUPPORT : ServiceAvailableResult.NOT_SUPPORT);
    }

    public static void setContentLanguages(List<String> languages) {
        contentLanguages = languages == null ? Collections.<String>emptyList() : new ArrayList<>(languages);
    }

    public static List<String> getContentLanguages() {
        return contentLanguages;
    }

    /** One page (1-based index) of the feed, most watched first. */
    public static void requestFeedList(int index, int count, FeedListResultListener listener) {
        if (!initialized) {
            listener.onFail(new ErrorInfo(-1, "sdk not initialized"));
            return;
        }
        post("/feed", page(index, count), NetClient.RequestType.LIST, listener);
    }

    /** The dramas of one category (tag id), a page at a time. */
    public static void requestDramaByCategory(long categoryId, int index, int count, FeedListResultListener listener) {
        post("/category", put(page(index, count), "category_id", categoryId), NetClient.RequestType.CATEGORY, listener);
    }

    public static void requestDramaByIds(List<Long> ids, FeedListResultListener listener) {
        post("/detail", put(new JSONObject(), "ids", new JSONArray(ids)), NetClient.RequestType.DETAIL, listener);
    }

    public static void searchDrama(String keyword, boolean fuzzy, int index, int count, FeedListResultListener listener) {
        post("/search", put(put(page(index, count), "keyword", keyword == null ? "" : keyword), "fuzzy", fuzzy), NetClient.RequestType.SEARCH, listener);
    }

    public static String getVersion() {
        return "1.0.0-standin";
    }

    private static JSONObject page(int index, int count) {
        JSONObject body = put(put(new JSONObject(), "index", index), "count", count);
        return put(body, "language", contentLanguages.isEmpty() ? null : contentLanguages.get(0));
    }

    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            return json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A list request through the SDK's NetClient; the answer is {code, message, data: {list, has_more}}. */
    private static void post(String path, JSONObject body, NetClient.RequestType type, FeedListResultListener listener) {
        NetClient.getInstance().post(path, body, new NetClient.RequestJSONResultListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFail(new ErrorInfo(-2, e.getMessage()));
            }

            @Override
            public boolean onSuccess(Response response, JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                if (json.optInt("code", -1) != 0 || data == null) {
                    listener.onFail(new ErrorInfo(json.optInt("code", -1), json.optString("message")));
                    return false;
                }
                List<ShortPlay> plays = new ArrayList<>();
                JSONArray list = data.optJSONArray("list");
                for (int i = 0; list != null && i < list.length(); i++) {
                    plays.add(ShortPlay.createFromJSON("", list.optJSONObject(i)));
                }
                listener.onSuccess(plays, data.optBoolean("has_more"));
                return true;
            }
        }, type);
    }

    /* The detail page and its player (see ShortPlayFragment). */

    /** The state a control view (collect, like) shows. */
    public enum ControlStatus { NORMAL, SELECTED }

    /** What the player learned about the episode it loaded. */
    public static class VideoPlayInfo {
        public final int duration;

        public VideoPlayInfo(int duration) {
            this.duration = duration;
        }
    }

    /** A control view from onObtainPlayerControlViews that shows the page's drama: the page tells
     * it the page, the drama and the episode before each episode starts. */
    public interface IControlView {
        void bindItemData(ShortPlayFragment fragment, ShortPlay shortPlay, int index);
    }

    /** Told whether a blocked episode may now be played. */
    public interface ShortPlayBlockResultListener {
        void onShortPlayUnlocked(boolean unlocked);
    }

    /** The detail page's callbacks. Episodes are 1-based; positions and durations in seconds. */
    public interface ShortPlayDetailPageListener {
        enum ItemType { EPISODE, AD }

        void onShortPlayPlayed(ShortPlay shortPlay, int index, EpisodeData episodeData);

        void onItemSelected(int position, ItemType type, int index);

        /** state: 1 playing, 2 paused. */
        void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int state);

        void onVideoPlayCompleted(ShortPlay shortPlay, int index);

        void onEnterImmersiveMode();

        void onExitImmersiveMode();

        boolean isNeedBlock(ShortPlay shortPlay, int index);

        void showAdIfNeed(ShortPlay shortPlay, int index, ShortPlayBlockResultListener listener);

        void onVideoInfoFetched(ShortPlay shortPlay, int index, VideoPlayInfo info);

        boolean onPlayFailed(ErrorInfo errorInfo);

        void onProgressChange(ShortPlay shortPlay, int index, int position, int duration);

        void onOverScroll(int direction);

        /** Views laid over the video, in drawing order. */
        List<android.view.View> onObtainPlayerControlViews();
    }

    /** How the detail page shows and plays a drama. */
    public static class DetailPageConfig {
        public boolean hideLeftTopCloseAndTitle;
        public boolean displayBottomExtraView = true;
        public boolean displayProgressBar = true;
        public boolean playSingleItem;
        public int startPlayIndex = 1;
        public int videoDisplayMode = 1;
        public android.graphics.drawable.Drawable startPlayIconDrawable;
        public final java.util.Map<Integer, Boolean> textVisibility = new java.util.HashMap<>();

        public static class Builder {
            private final DetailPageConfig config = new DetailPageConfig();

            public Builder hideLeftTopCloseAndTitle(boolean hide, android.view.View.OnClickListener closeListener) {
                config.hideLeftTopCloseAndTitle = hide;
                return this;
            }

            public Builder displayBottomExtraView(boolean display) {
                config.displayBottomExtraView = display;
                return this;
            }

            public Builder displayProgressBar(boolean display) {
                config.displayProgressBar = display;
                return this;
            }

            public Builder displayTextVisibility(int position, boolean visible) {
                config.textVisibility.put(position, visible);
                return this;
            }

            public Builder playSingleItem(boolean single) {
                config.playSingleItem = single;
                return this;
            }

            public Builder startPlayIndex(int index) {
                config.startPlayIndex = index;
                return this;
            }

            public Builder startPlayIconImage(android.graphics.drawable.Drawable drawable) {
                config.startPlayIconDrawable = drawable;
                return this;
            }

            public Builder setVideoDisplayMode(int mode) {
                config.videoDisplayMode = mode;
                return this;
            }

            public DetailPageConfig build() {
                return config;
            }
        }
    }

    public static ShortPlayFragment createDetailFragment(ShortPlay shortPlay, DetailPageConfig config,
                                                         ShortPlayDetailPageListener listener) {
        return ShortPlayFragment.newInstance(shortPlay, config == null ? new DetailPageConfig() : config, listener);
    }
}
