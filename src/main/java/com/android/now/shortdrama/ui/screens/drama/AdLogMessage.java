/*
 * Builds diagnostic log text only when invoke runs: each instance captures a number and a message
 * kind, and the string is assembled at call time rather than at construction. Kinds cover ad slot
 * loading, insertion and refresh in the feed, points unlocking, check-in day counting, video
 * playback and page switches. The same number may be a slot position, a count, a day index or a
 * state code depending on kind.
 */
package com.android.now.shortdrama.ui.screens.drama;

import com.android.now.tellato.utils.SupportedLanguages;

import kotlin.jvm.functions.Function0;

public final class AdLogMessage implements Function0 {
	
	/**
	 * Picks the message template in invoke; 0 to 25 have their own text and anything else falls to
	 * the default.
	 */
	public final int type;
	/**
	 * Value placed in the message; despite its name it is a count, day number or play state for
	 * some kinds.
	 */
	public final int position;
	
	/**
	 * Arguments arrive as position then type, the reverse of the field order, so new
	 * AdLogMessage(3, 7) logs position 3 with template 7.
	 */
	public AdLogMessage(int position, int type) {
		this.type = type;
		this.position = position;
	}
	
	@Override
	public final Object invoke() {
		switch (this.type) {
			case 0:
				// Here and in kinds 22 and 23 the number is a points amount or a day count rather
				// than an ad slot position.
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "开始积分解锁: 需要扣除", " 积分");
			case 1:
				return com.ss.ttvideoengine.i.n(this.position, "launchCount = ");
			case 2:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "tryLoadAd: 位置 ", " 拦截所有广告，返回");
			case 3:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "onAdLoaded: 标记间隔 ", " 已加载成功");
			case 4:
				return com.ss.ttvideoengine.i.n(this.position, "onAdLoaded: 广告插入失败，位置=");
			case 5:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "insertAdAtPosition: 位置 ", " 无效，无法插入广告");
			case 6:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "tryLoadAd: 位置 ", " 不需要加载，提前返回");
			case 7:
				return com.ss.ttvideoengine.i.n(this.position, "insertAdAtPosition: 更新最后广告位置为 ");
			case 8:
				return com.ss.ttvideoengine.i.n(this.position,
						"ForYou页面广告： calculateInsertPosition: 距离上一个广告位置超过间隔，立即插入到位置 ");
			case 9:
				return com.ss.ttvideoengine.i.n(this.position,
						"ForYou页面广告：  calculateInsertPosition: 按正常间隔插入到位置 ");
			case 10:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "canInsertAdAtPosition: 位置 ", " 验证通过");
			case 11:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "shouldTryLoadAd: 位置 ", " 后面有广告，跳过加载");
			case 12:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "shouldTryLoadAd: 位置 ", " 已在加载中，跳过");
			case 13:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "shouldTryLoadAd: 位置 ", " 已经有广告，跳过加载");
			case 14:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "检测到位置 ", " 的广告对象发生变化，刷新广告视图");
			case 15:
				return com.ss.ttvideoengine.i.n(this.position, "页面切换到位置: ");
			case 16:
				// Here the number is not printed itself but used to look up an entry of
				// SupportedLanguages.languageCodes, so it must be a valid key or index for that
				// collection.
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.l(SupportedLanguages.languageCodes.get(this.position),
						"PSSDK.setContentLanguages::: ");
			case 17:
				return com.ss.ttvideoengine.i.n(this.position, "starCount::: ");
			case 18:
				return com.ss.ttvideoengine.i.n(this.position, "onVideoPlayStateChanged::: ");
			case 19:
				return com.ss.ttvideoengine.i.n(this.position, "onVideoPlayCompleted::: ");
			case 20:
				return com.ss.ttvideoengine.i.n(this.position, "currDayIndex: ");
			case 21:
				return com.ss.ttvideoengine.i.n(this.position, "currentCheckInDay::: ");
			case 22:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "同一天: Today是第", "天");
			case 23:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "断签重置: 间隔", "天，需要重置");
			case 24:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "refreshAdView: 位置 ", " 不是广告Fragment，跳过刷新");
			case 25:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "refreshAdView: 位置 ", " 超出Fragment范围，跳过刷新");
			// Every type outside 0 to 25, including negatives, reaches this detectMiddleInsert
			// text, so a mistyped kind silently produces this message.
			default:
				return androidx.privacysandbox.ads.adservices.java.internal.a_2.k(this.position, "detectMiddleInsert: 检测到在位置 ", " 插入新项");
		}
	}
}
