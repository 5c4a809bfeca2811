/*
 * Supplies log text on demand as a Kotlin Function0. Each instance holds a fixed selector, and
 * invoke() maps it to one message for the check-in, unlock-record, coin and For You feed loading
 * paths. Most cases return constant strings. Cases 2, 5 and 10 read the shared static
 * UserInitRepository.deviceId and dramaUserId at call time, and cases 11 and 16 return objects
 * rather than text.
 */
package com.android.now.tellato.data.repository.reward;

import com.android.now.tellato.data.repository.network.DramaTitleMapper;
import com.android.now.shortdrama.data.repository.network.UserInitRepository;

import kotlin.jvm.functions.Function0;

import provider.Providers;

public final class LogAction implements Function0 {
    /**
     * Chooses the branch invoke() takes; it is fixed at construction, so one instance always
     * yields the same kind of result.
     */
    public final int reversePositive;

    public LogAction(int i) {
        this.reversePositive = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any selector outside 0 to 28, including negatives, falls to the default branch and
        // yields the last message.
        switch (this.reversePositive) {
            case 0:
                return "checkIn:: 签到失败";
            case 1:
                return "================================ getAllOnlineUnlockRecord ====================================";
            case 2:
                // The statics are read here rather than in the constructor, so the message shows
                // the ids current when the text is built. For deviceId "d1" and dramaUserId 7 the
                // result is "getAllOnlineUnlockRecord:: currDeviceId = d1, currDramaUserId = 7",
                // and a null deviceId appears as "null".
                String str = UserInitRepository.deviceId;
                long j = UserInitRepository.dramaUserId;
                StringBuilder sb = new StringBuilder("getAllOnlineUnlockRecord:: currDeviceId = ");
                sb.append(str);
                sb.append(", currDramaUserId = ");
                sb.append(j);
                return sb.toString();
            case 3:
                return "getAllOnlineUnlockRecord:: 获取解锁记录失败";
            case 4:
                return "================================ unlockDramaByCoin ====================================";
            case 5:
                String str2 = UserInitRepository.deviceId;
                long j2 = UserInitRepository.dramaUserId;
                StringBuilder sb2 = new StringBuilder("updateCoin:: currDeviceId = ");
                sb2.append(str2);
                sb2.append(", currDramaUserId = ");
                sb2.append(j2);
                return sb2.toString();
            case 6:
                return "updateCoin:: 更新积分失败";
            case 7:
                return "================================ updateUnlockRecord ====================================";
            case 8:
                return "unlockDrama:: 解锁剧集失败";
            case 9:
                return "================================ syncUserCoin ====================================";
            case 10:
                String str3 = UserInitRepository.deviceId;
                long j3 = UserInitRepository.dramaUserId;
                StringBuilder sb3 = new StringBuilder("syncUserCoin:: currDeviceId = ");
                sb3.append(str3);
                sb3.append(", currDramaUserId = ");
                sb3.append(j3);
                return sb3.toString();
            case 11:
                // Unlike the message cases, each call builds a new UserInitRepository, so a caller
                // that needs one shared instance must keep the result.
                return new UserInitRepository();
            case 12:
                return "同步云端解锁数据:: syncOnlineUnlockRecord online success";
            case 13:
                return "同步云端解锁数据:: syncOnlineUnlockRecord online data is null";
            case 14:
                return "同步云端解锁数据:: syncOnlineUnlockRecord online data exception:";
            case 15:
                return "syncUserCoins failed!";
            case 16:
                // Also returns a non-string: the value Providers.create gives for a
                // DramaTitleMapper built with selector 1.
                return Providers.create(new DramaTitleMapper(1));
            case 17:
                return "预加载广告资源，位置=0 , isLogShow = false";
            case 18:
                return "============== ForYouViewModel 初始化 ================= ";
            case 19:
                return "loadForYouDramas: 开始加载数据，page=1, pageSize=20";
            case 20:
                return "loadForYouDramas: SDK 未初始化完成，等待初始化后再加载数据";
            case 21:
                return "loadForYouDramas: 正在加载中，跳过重复调用";
            case 22:
                return "loadMoreForYouDramas: 正在加载或没有更多数据，跳过";
            case 23:
                return "loadForYouDramas: 异常";
            case 24:
                return "加载ForYou引导动画状态失败";
            case 25:
                return "loadMoreForYouDramas: 异常";
            case 26:
                return "所有 SDK 初始化完成，开始加载数据";
            case 27:
                return "SDK 未初始化完成，保持 loading 状态";
            case 28:
                return "保存ForYou引导动画已显示状态";
            default:
                return "保存ForYou引导动画状态失败";
        }
    }
}
