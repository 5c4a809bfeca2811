/*
 * Holds one PlayFragment and a type code that picks what invoke does, so one class can serve as
 * many Function0 callbacks. Type 0 logs a for-you click, updates the play state and starts
 * playback. Type 2 decodes the drama detail stored in the fragment's arguments. Every other type
 * only builds a log message, a fixed phrase plus either the current drama title or the fragment's
 * log label. Messages read the fragment's state when invoke runs, not when the object was built,
 * so one instance can give different text over time.
 */
package com.android.now.shortdrama.ui.screens.drama;

import android.os.BaseBundle;
import android.util.Log;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import com.android.now.tellato.data.resource.control.DramaDetailData;
import com.android.now.shortdrama.ext.JsonProvider;

import com.android.now.tellato.ui.screens.drama.PlayerMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import logging.AnalyticsHub;

public final class FragmentLogMessage implements Function0 {
    public final int type;
    public final PlayFragment fragment;

    public FragmentLogMessage(PlayFragment playFragment, int type) {
        this.type = type;
        this.fragment = playFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                AnalyticsHub logger = AnalyticsHub.INSTANCE;
                logger.setScene("s_forYou");
                logger.logClick(new PlayerMessages(22));
                // The loading state is updated with (TRUE, FALSE) before startPlay is called, so
                // startPlay runs against the new state.
                this.fragment.updateLoadingState(Boolean.TRUE, Boolean.FALSE);
                this.fragment.startPlay();
                return Unit.INSTANCE;
            case 1:
                DramaDetailData pauseDetail = this.fragment.getPlayData();
                // Every title lookup is null-guarded: when getPlayData returns null, the title
                // passed to a_2.m is null instead of throwing.
                return a_2.m("TXPlayFragment.onPause: ", pauseDetail != null ? pauseDetail.getTitle() : null);
            case 2:
                BaseBundle arguments = this.fragment.getArguments();
                Object parsed = null;
                // null is returned in three cases: there is no arguments bundle, the string under
                // arg_drama_detail_data is missing or empty, or decoding throws.
                if (arguments != null) {
                    try {
                        String string = arguments.getString("arg_drama_detail_data");
                        if (string != null && string.length() != 0) {
                            Json jsonFormat = JsonProvider.json();
                            jsonFormat.getClass();
                            // Decoding uses the shared JsonProvider format with the
                            // DramaDetailData serializer. The getClass call above throws if the
                            // format is null, so that failure is also caught below.
                            parsed = jsonFormat.decodeFromString((DeserializationStrategy) DramaDetailData.Companion.serializer(), string);
                        }
                    } catch (Exception e) {
                        // Any exception is logged under JsonExtraCompat and swallowed, and parsed
                        // stays null, so the caller gets no detail rather than a crash.
                        Log.e("JsonExtraCompat", "Failed to deserialize JSON for key: arg_drama_detail_data", e);
                    }
                    // The cast succeeds on null too, so a failed or skipped decode returns null.
                    parsed = (DramaDetailData) parsed;
                }
                return parsed;
            case 3:
                DramaDetailData resumeDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment.onResume: ", resumeDetail != null ? resumeDetail.getTitle() : null);
            // Types 4 to 21 describe playback stages in Chinese, such as start, binding, decoding,
            // first frame, loading, network loss, file not found, and start or info success and
            // failure; each appends the title as above.
            case 4:
                DramaDetailData startDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment.startPlay: 开始播放 - ", startDetail != null ? startDetail.getTitle() : null);
            case 5:
                DramaDetailData attachDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment.attachPlayerToFragment: 绑定播放器 - ", attachDetail != null ? attachDetail.getTitle() : null);
            case 6:
                DramaDetailData boundDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment: 播放器绑定成功 - ", boundDetail != null ? boundDetail.getTitle() : null);
            case 7:
                DramaDetailData bindFailedDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment: 播放器绑定失败 - ", bindFailedDetail != null ? bindFailedDetail.getTitle() : null);
            case 8:
                DramaDetailData createDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment.onCreate: 创建 - ", createDetail != null ? createDetail.getTitle() : null);
            case 9:
                DramaDetailData decodeDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment: 开始解码 - ", decodeDetail != null ? decodeDetail.getTitle() : null);
            case 10:
                DramaDetailData firstFrameDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment: 解码到第一个I帧  - ", firstFrameDetail != null ? firstFrameDetail.getTitle() : null);
            case 11:
                DramaDetailData playBeginDetail = this.fragment.getPlayData();
                // Unlike the other messages, this one also reports isResumed as read at invoke
                // time, e.g. ending ", isResumed = false" while the fragment is not resumed.
                String str = "TXPlayFragment: 播放开始 - " + (playBeginDetail != null ? playBeginDetail.getTitle() : null) + ", isResumed = " + this.fragment.isResumed();
                return str;
            case 12:
                DramaDetailData playEndDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment: 播放结束 - ", playEndDetail != null ? playEndDetail.getTitle() : null);
            case 13:
                DramaDetailData loadingDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment: 加载中 - ", loadingDetail != null ? loadingDetail.getTitle() : null);
            case 14:
                DramaDetailData loadedDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment: 加载完成 - ", loadedDetail != null ? loadedDetail.getTitle() : null);
            case 15:
                DramaDetailData disconnectDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment: 网络断开 - ", disconnectDetail != null ? disconnectDetail.getTitle() : null);
            case 16:
                DramaDetailData notFoundDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment: 文件未找到 - ", notFoundDetail != null ? notFoundDetail.getTitle() : null);
            case 17:
                DramaDetailData destroyedDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment.startPlay: Fragment已销毁，取消播放 - ", destroyedDetail != null ? destroyedDetail.getTitle() : null);
            case 18:
                DramaDetailData infoSuccessDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment.startPlay: 获取播放信息成功，开始播放 - ", infoSuccessDetail != null ? infoSuccessDetail.getTitle() : null);
            case 19:
                DramaDetailData startedDetail = this.fragment.getPlayData();
                String startedTitle = startedDetail != null ? startedDetail.getTitle() : null;
                // This message also carries the fragment's startTime, which p_2.f receives
                // together with the prefix, the title and an arrow separator.
                return androidx.compose.ui.input.pointer.p_2.f(this.fragment.getStartTime(), "TXPlayFragment.startPlay: 播放器启动完成 - ", startedTitle, "===> ");
            case 20:
                DramaDetailData startFailedDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment.startPlay: 播放器启动失败 - ", startFailedDetail != null ? startFailedDetail.getTitle() : null);
            case 21:
                DramaDetailData infoFailedDetail = this.fragment.getPlayData();
                return a_2.m("TXPlayFragment.startPlay: 获取播放信息失败 - ", infoFailedDetail != null ? infoFailedDetail.getTitle() : null);
            // Types 22 to 26 and the default use getCacheKey instead of the title and describe the
            // player manager binding or unbinding fragments; any type above 26 gets the bind-start
            // message.
            case 22:
                return a_2.m("已绑定到同一Fragment实例[剧集也是一样的]，跳过重复绑定 - ", this.fragment.getCacheKey());
            case 23:
                return a_2.m("解绑之前的Fragment - ", this.fragment.getCacheKey());
            case 24:
                return a_2.m("TxPlayerManager.bindFragment: Fragment绑定成功 - ", this.fragment.getCacheKey());
            case 25:
                return a_2.m("TxPlayerManager.bindFragment: Fragment绑定失败 - ", this.fragment.getCacheKey());
            case 26:
                return a_2.m("TxPlayerManager.unbindCurrentFragment: 解绑Fragment - ", this.fragment.getCacheKey());
            default:
                return a_2.m("TxPlayerManager.bindFragment: 绑定Fragment - ", this.fragment.getCacheKey());
        }
    }
}
