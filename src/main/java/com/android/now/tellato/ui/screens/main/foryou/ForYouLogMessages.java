/*
 * Supplies fixed log texts for the For You feed, its ad page and the home dialog queue as a lazily
 * evaluated Function0. The caller picks a message by index when constructing the object, and the
 * string is returned only when invoke runs. The texts cover lifecycle callbacks, the
 * guide-animation overlay, retry and error states, ad view refreshes, and the welcome-coin, star
 * and recommend dialogs.
 */
package com.android.now.tellato.ui.screens.main.foryou;

import kotlin.jvm.functions.Function0;

public final class ForYouLogMessages implements Function0 {
    /**
     * Selects the message. It is fixed at construction, so one instance always yields the same
     * text.
     */
    public final int index;

    public ForYouLogMessages(int i) {
        this.index = i;
    }

    @Override
	public final Object invoke() {
        // Indexes 0 to 28 each map to their own text. Any other value, including a negative one,
        // falls to the default branch, so an out-of-range index yields the recommend-dialog text
        // rather than an error.
        switch (this.index) {
            case 0:
                return "检查引导动画状态失败";
            case 1:
                return "重新加载数据";
            case 2:
                return "用户点击空白区域，隐藏ForYou引导动画";
            case 3:
                return "用户点击重试按钮";
            case 4:
                return "显示错误状态";
            case 5:
                return "显示ForYou引导动画覆盖层";
            case 6:
                return "重新设置适配器";
            case 7:
                return "onDestroy: Fragment 销毁";
            case 8:
                return "onDestroyView: 清理资源";
            case 9:
                return "onViewCreated: 视图创建完成";
            case 10:
                return "Fragment进入RESUMED状态，检查引导动画";
            case 11:
                return "ForYouAdFragment onPause ";
            case 12:
                return "ForYouAdFragment refreshAdView: 成功更新广告视图";
            case 13:
                return "ForYouAdFragment refreshAdView: Fragment未附加或视图为空，跳过视图更新";
            case 14:
                return "预加载FeedAd资源";
            case 15:
                return "HomeFragment onViewStateRestored";
            case 16:
                return "没有获取到弹窗，可能原因: 队列为空";
            case 17:
                return "showStarDialog>>>>>>>>>>>>>>";
            case 18:
                return "showWelcomeCoinDialog>>>>>>>>>>>>>>";
            case 19:
                return "欢迎金币弹窗展示中，不要重复展示";
            case 20:
                return "showRecommendDialog>>>>>>>>>>>>>>";
            case 21:
                return "HomeFragment onSaveInstanceState";
            case 22:
                return "推荐弹窗展示中，不要重复展示";
            case 23:
                return "用户关闭欢迎金币弹窗";
            case 24:
                return "欢迎金币弹窗已关闭，标记为已关闭状态";
            case 25:
                return "用户关闭推荐弹窗";
            case 26:
                return "推荐弹窗已关闭，标记为已关闭状态";
            case 27:
                return "onStop hasShownDialogInCurrentLifecycle = false";
            case 28:
                return "开始获取下一个弹窗";
            default:
                return "准备显示推荐弹窗";
        }
    }
}
