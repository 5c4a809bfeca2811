/*
 * Runs one deferred call chosen by b. Mode 0 attaches a media metrics listener and records its log
 * session id. Modes 1 to 6 pass their arguments to static gc_2 methods, mode 7 to
 * EventServiceImpl.a and mode 8 to e_2.c. Mode 9 hands a report to the sender held by a
 * SamplingPolicy, and any other mode goes to U7.a. The three constructors differ only in parameter
 * order, and each stores the same five values.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.util.Log;

import com.applovin.impl.gc_2;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.v7_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.inmobi.media.U7;
import com.inmobi.media.W7;
import com.inmobi.media.f8_2;

import appdata.AppData;

import java.util.Map;

import metrics.MetricsListener;
import metrics.SessionIdOwner;
import metrics.SessionIds;
import model.AppReport;
import reports.ReportSender;
import reports.SamplingPolicy;
import app.util.TypedHolder;
import util.LogUtil;

/**
 * Runnable whose behaviour is selected by {@code b}; the remaining fields carry the arguments
 * of the selected call.
 */
public final class y_2 implements Runnable {
  /**
   * Values 0 to 9 each have their own case in run, and any other value, negative ones included,
   * falls to default.
   */
  public final int b;
  /**
   * d is the receiver or first cast argument in every mode, and f and g are the next two, cast to
   * whatever that mode's call takes.
   */
  public final Object d;
  public final Object f;
  public final Object g;
  /**
   * Every branch uses the flag; in mode 0 it decides only whether the player also gets the metrics
   * listener.
   */
  public final boolean c;

  public y_2(boolean flag, Object target, Object arg1, Object arg2, int mode) {
    this.b = mode;
    this.c = flag;
    this.d = target;
    this.f = arg1;
    this.g = arg2;
  }

  public y_2(Object target, boolean flag, Object arg1, Object arg2, int mode) {
    this.b = mode;
    this.d = target;
    this.c = flag;
    this.f = arg1;
    this.g = arg2;
  }

  public y_2(Object target, Object arg1, Object arg2, boolean flag, int mode) {
    this.b = mode;
    this.d = target;
    this.f = arg1;
    this.g = arg2;
    this.c = flag;
  }

  @Override
  public void run() {
    switch (b) {
      case 0: {
      SessionIdOwner lock = (SessionIdOwner) g; f0_2 player = (f0_2) f; boolean storedInSession = c; Context context = (Context) d;
                    // getSystemService can return null when the media metrics service is
                    // unavailable, and then nothing is registered and only a warning is logged.
                    MediaMetricsManager metricsManager =
                            (MediaMetricsManager) context.getSystemService(Context.MEDIA_METRICS_SERVICE);
                    MetricsListener mediaMetricsListener =
                            metricsManager == null ? null :
                                    new MetricsListener(context, metricsManager.createPlaybackSession());
                    if (mediaMetricsListener == null) {
                        LogUtil.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    } else {
                        // The player receives the listener only when the flag is set, but the
                        // session id is recorded in both cases.
                        if (storedInSession) {
                            player.s.listeners.add(mediaMetricsListener);
                        }
                        LogSessionId sessionId = mediaMetricsListener.session.getSessionId();
                        // Holding the owner's lock keeps the check of the previous id and the
                        // store of the new one together, so two runs on one owner cannot
                        // interleave between them.
                        synchronized (lock) {
                            TypedHolder holder = lock.holder;
                            holder.getClass();
                            LogSessionId previous = (LogSessionId) holder.target;
                            LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
                            LogUtil.checkState(SessionIds.isUnset(previous));
                            holder.target = sessionId;
                        }
                    }
      }
      break;
      case 1: {
        // Modes 1 to 6 share one shape: the flag first, d cast to a listener type, then f and g
        // cast to the payload the chosen method takes.
        gc_2.y(c, (MaxNativeAdListener) d, (String) f, (MaxError) g);
      }
      break;
      case 2: {
        gc_2.O(c, (MaxRewardedAdListener) d, (MaxAd) f, (MaxReward) g);
      }
      break;
      case 3: {
        gc_2.D(c, (MaxAdListener) d, (String) f, (MaxError) g);
      }
      break;
      case 4: {
        gc_2.s(c, (MaxAdListener) d, (MaxAd) f, (MaxError) g);
      }
      break;
      case 5: {
        gc_2.r(c, (MaxNativeAdListener) d, (MaxNativeAdView) f, (MaxAd) g);
      }
      break;
      case 6: {
        gc_2.w(c, (MaxAdExpirationListener) d, (MaxAd) f, (MaxAd) g);
      }
      break;
      case 7: {
        // Unlike modes 1 to 6, mode 7 passes the flag last, after the map.
        EventServiceImpl.a((EventServiceImpl) d, (v7_2) f, (Map) g, c);
      }
      break;
      case 8: {
        com.vungle.ads.internal.presenter.e_2.c((com.vungle.ads.internal.presenter.e_2) d, c, (String) f,
                    (String) g);
      }
      break;
      case 9: {
        // The report goes out through the policy's sender together with appData.info and the flag.
        AppReport app = (AppReport) f; AppData appData = (AppData) g; boolean flag = c; SamplingPolicy samplingPolicy = (SamplingPolicy) d;
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        }
                        ((ReportSender) samplingPolicy.sender).send(app, appData.info, flag);
      }
      break;
      default: {
        U7.a((W7) d, c, (U7) f, (f8_2) g);
      }
    }
  }
}
