/*
 * Maps a message code to a fixed log string returned on invoke; codes 0 to 28 each have a text,
 * and any other code returns the same already-on-the-correct-episode text as code 4. Code 28 is
 * the one PlayActivityAction logs when unlocking is cancelled.
 */
package com.android.now.shortdrama.ui.screens.drama;

import com.android.now.tellato.core.advert.AdManager;

import kotlin.jvm.functions.Function0;

public final class PlayLogMessage implements Function0 {
	
	public final int type;
	
	public PlayLogMessage(int paramInt) {
		this.type = paramInt;
	}
	
	@Override
	public final Object invoke() {
 		switch (this.type) {
			default:
				return "无需跳转，已经是正确的剧集>>>>>>>>>>>";
			case 28:
				return "取消解锁,退出页面";
			case 27:
				return "Failed to show unlock dialog, resetting unlocking state";
			case 26:
				return "exitRecommendDialog 已关闭";
			case 25:
				return "沉浸式模式管理器：进入沉浸式模式";
			case 24:
				return "沉浸式模式管理器：退出沉浸式模式";
			case 23:
				return "自动积分解锁失败:其他情况" + "【自动解锁关闭，第一次自动解锁，积分不足等】";
			case 22:
				return "自动积分解锁失败: 服务器返回失败";
			case 21:
				return "更新观看时长失败";
			case 20:
				return "不展示底部banner>>>>>>>>>>>";
			case 19:
				// AdManager.isEnabled() is read each time invoke runs, so the logged flag is
				// current at log time.
				return "isInterceptAllAd = " + AdManager.INSTANCE.isEnabled$shortdrama() +
						" Banner广告不展示";
			case 18:
				return "onVideoInfoFetched: 已经设置过，不再自动设置，等用户手动设置";
			case 17:
				return "退出沉浸模式";
			case 16:
				return "分享按钮点击";
			case 15:
				return "低端设备::: isInterceptAllAd 全部解锁";
			case 14:
				return "收藏按钮点击";
			case 13:
				return "剧集按钮点击";
			case 12:
				return "点击剧集按钮，显示选集弹窗";
			case 11:
				return "进入沉浸模式";
			case 10:
				return "ShortPlay数据为空，无法创建播放器";
			case 9:
				return "沉浸式模式管理器初始化完成";
			case 8:
				return "initImmersiveModeManager>>>>>";
			case 7:
				return "onDestroy: Activity 销毁";
			case 6:
				return "用户点击切回720p,后续不再跟随网络状态变化:::";
			case 5:
				return "showResolutionChangeSnackbar";
			case 4:
				return "无需跳转，已经是正确的剧集>>>>>>>>>>>";
			case 3:
				return "refreshPlayData 播放器还未创建，稍后设置速度";
			case 2:
				return "onPause: Activity 暂停";
			case 1:
				return "网络变为移动网络，自动切换到480p";
			// Code 0 breaks out of the switch and reaches the return after it, giving the
			// exit-custom-immersive-mode text.
			case 0:
				break;
		}
		
		return "退出自定义沉浸式模式";
	}
}
