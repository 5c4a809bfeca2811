/*
 * Coordinates the unlock ad by keeping the current AdLoadState in a mutable state flow, shown
 * read-only to observers, along with the preload, user-triggered and listener jobs and a retry
 * counter. When a user-triggered load ends with a rewarded and an interstitial result,
 * handleUserLoadResults picks the first success, sets SUCCESS and unlocks with AdItem.AD. When
 * both fail, it hands off to retryOrUnlock. logLoadResults only logs the same pair of results for
 * a preload. Coroutines run in a scope built in the constructor, and the load timeout comes from
 * remote config on first use.
 */
package com.android.now.tellato.core.advert;

import adconfig.AdConfig;
import adloader.AdLoader;
import adlog.AdLogger;

import dispatch.IoDispatcherHolder;

import logging.LogHub;
import logging.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.e2_2;
import kotlinx.coroutines.flow.d1_2;
import kotlinx.coroutines.flow.x1_2;
import kotlinx.coroutines.g2;
import kotlinx.coroutines.u0_2;

import scope.AppScope;
import scope.MainDispatcherHolder;

public final class RewardAdManager {
    public int retryCount;
    public e2_2 preloadJob;
    public e2_2 userJob;
    public boolean processing;
    public e2_2 listenJob;
    public AdLoader adLoader;
    public AdConfig adConfig;
    public final x1_2 stateFlow;
    public final d1_2 stateFlowReadOnly;
    public final int maxRetryCount;
    public final AppScope scope;
    public final Lazy loadTimeoutLazy;

    public RewardAdManager() {
        Logger logger = LogHub.logger;
        logger.tag("s_ad");
        logger.debug(new LogMessage(6));
        // The flow starts at IDLE; every transition below goes through stateFlow.i, and
        // stateFlowReadOnly wraps this same flow for readers.
        stateFlow = kotlinx.coroutines.flow.i.b(AdLoadState.IDLE);
        stateFlowReadOnly = new d1_2(stateFlow);
        maxRetryCount = 1;
        g2 job = kotlinx.coroutines.h0_2.b();
        IoDispatcherHolder dispatcher = u0_2.a;
        // The scope's context adds the job from h0_2.b() to MainDispatcherHolder.dispatcher, so
        // coroutines launched in it share that job and dispatcher.
        scope = kotlinx.coroutines.d0_2.a(CoroutineContext.Element.DefaultImpls.plus(job, MainDispatcherHolder.dispatcher));
        // LogMessage(17) returns the remote-config number rather than text, so the timeout is read
        // once, on the first loadTimeout call, and then cached.
        loadTimeoutLazy = LazyKt.lazy(new LogMessage(17));
    }

    /**
     * Unboxes the cached timeout; the first call triggers the remote config read.
     */
    public static final long loadTimeout(RewardAdManager manager) {
        return ((Number) manager.loadTimeoutLazy.getValue()).longValue();
    }

    public static final void logLoadResults(RewardAdManager manager, AdLoadResult rewardResult, AdLoadResult interstitialResult) {
        AdLogger.get().info(new UnlockLogMessage(22));
        AdLogger.get().info(new AdResultLogMessage(rewardResult, 0));
        AdLogger.get().info(new AdResultLogMessage(interstitialResult, 1));
        // The rewarded success is checked first, so when both results succeed only the rewarded
        // branch logs.
        if (rewardResult instanceof AdSuccess) {
            AdLogger.get().info(new UnlockLogMessage(24));
            AdLogger.get().info(new PreloadLogMessage(manager, 0));
        } else if (interstitialResult instanceof AdSuccess) {
            AdLogger.get().info(new UnlockLogMessage(25));
            AdLogger.get().info(new PreloadLogMessage(manager, 1));
        } else if (rewardResult instanceof AdFailure && interstitialResult instanceof AdFailure) {
            AdLogger.get().info(new UnlockLogMessage(26));
            AdLogger.get().info(new AdResultLogMessage(rewardResult, 2));
            AdLogger.get().info(new AdResultLogMessage(interstitialResult, 3));
        }
        AdLogger.get().debug(new UnlockLogMessage(23));
    }

    public static final void handleUserLoadResults(RewardAdManager manager, AdLoadResult rewardResult, AdLoadResult interstitialResult, Function1 onUnlock) {
        x1_2 stateFlow = manager.stateFlow;
        // The rewarded ad wins, and if it loaded the interstitial result is ignored. Example:
        // rewarded AdSuccess with interstitial AdFailure sets SUCCESS and calls onUnlock with AD.
        if (rewardResult instanceof AdSuccess) {
            Logger logger = LogHub.logger;
            logger.tag("s_ad");
            logger.info(new LogMessage(13));
            stateFlow.i(AdLoadState.SUCCESS);
            logger.tag("s_ad");
            logger.info(new LogMessage(14));
            // The state is set to SUCCESS before onUnlock runs, so code in the callback that reads
            // the state sees SUCCESS.
            onUnlock.invoke(AdItem.AD);
            return;
        }
        if (interstitialResult instanceof AdSuccess) {
            Logger logger = LogHub.logger;
            logger.tag("s_ad");
            logger.info(new LogMessage(15));
            stateFlow.i(AdLoadState.SUCCESS);
            logger.tag("s_ad");
            logger.info(new LogMessage(14));
            onUnlock.invoke(AdItem.AD);
            return;
        }
        // If neither result is a success and they are not both failures, the method returns
        // without changing state or calling onUnlock.
        if (rewardResult instanceof AdFailure && interstitialResult instanceof AdFailure) {
            Logger logger = LogHub.logger;
            logger.tag("s_ad");
            logger.info(new LogMessage(16));
            manager.retryOrUnlock();
        }
    }

    // True when either the rewarded or the interstitial unlock ad is ready.
    public static boolean hasAvailableAd() {
        Lazy configLazy = AdManager.configLazy;
        // The second unit is checked only when the first is not ready.
        return AdManager.isReady("ca-app-pub-0000000000000000/0000000001") || AdManager.isReady("ca-app-pub-0000000000000000/0000000002");
    }

    // With no retry made yet the state becomes RETRY, otherwise UNLOCK.
    public final void retryOrUnlock() {
        int retryCount = this.retryCount;
        x1_2 stateFlow = this.stateFlow;
        // Example: retryCount 0 gives RETRY, and retryCount 1 gives UNLOCK.
        if (retryCount == 0) {
            stateFlow.i(AdLoadState.RETRY);
            Logger logger = LogHub.logger;
            logger.tag("s_ad");
            logger.info(new LogMessage(11));
            return;
        }
        // Any count other than 0, including a negative one, ends here.
        stateFlow.i(AdLoadState.UNLOCK);
        Logger logger = LogHub.logger;
        logger.tag("s_ad");
        logger.info(new LogMessage(12));
    }
}
