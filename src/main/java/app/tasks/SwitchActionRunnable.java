/*
 * Packs many unrelated one-object actions into a single Runnable type. The constructor stores an
 * untyped target and an index, and run switches on the index, casts the target to the type that
 * case expects and acts on it. Each index must be paired with an object of the matching type, or
 * the cast throws ClassCastException when the task runs, not when it is built. Most cases forward
 * to a static method. The inline cases release a surface, refresh network bandwidth state, send an
 * analytics event and check an expiry counter.
 */
package app.tasks;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;

import androidx.media3.exoplayer.c0_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.inmobi.media.b1_2;
import com.inmobi.media.b_2;
import com.inmobi.media.bc_2;
import com.inmobi.media.f0_2;
import com.inmobi.media.g0_2;
import com.inmobi.media.i1_2;
import com.inmobi.media.k1_2;
import com.inmobi.media.t6_2;
import com.inmobi.media.vc_2;
import com.inmobi.media.wc_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.microsoft.clarity.g.P;
import com.microsoft.clarity.i.L;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.EventAction;
import app.analytics.PlayerSession;
import app.bandwidth.BandwidthListener;
import app.bandwidth.NetworkStatsTracker;
import app.bandwidth.SampleWindow;
import app.jobs.WorkItem;
import app.playback.PlaybackMonitor;
import app.playback.PlayerHost;
import app.render.SurfaceHolder;
import app.text.AdHostUtils;
import app.util.ObserverEntry;
import app.util.PlayerLogTags;
import app.video.FragmentManagerWrapper;
import app.video.VideoSinkHolder;

public final class SwitchActionRunnable implements Runnable {
    public final int caseIndex;
    /**
     * Held as Object so one class can carry every case's target; only the cast inside the chosen
     * case checks its real type.
     */
    public final Object target;

    public SwitchActionRunnable(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                b_2.b((b_2) this.target);
                break;
            case 1:
                b1_2.a((b1_2) this.target);
                break;
            case 2:
                bc_2.a((bc_2) this.target);
                break;
            case 3:
                // Index 3 expects a g0_2 but calls the static method on f0_2.
                f0_2.a((g0_2) this.target);
                break;
            case 4:
                i1_2.a((i1_2) this.target);
                break;
            case 5:
                k1_2.a((k1_2) this.target);
                break;
            case 6:
                t6_2.a((t6_2) this.target);
                break;
            case 7:
                vc_2.a((wc_2) this.target);
                break;
            case 8:
                WorkItem.runPending((WorkItem) this.target);
                break;
            case 9: {
                VideoSinkHolder holder = (VideoSinkHolder) this.target;
                holder.listener.signal();
                break;
            }
            case 10: {
                FragmentManagerWrapper fragmentWrapper = (FragmentManagerWrapper) this.target;
                // Lowers the counter by exactly one per run; this branch does not check the value
                // before decrementing.
                fragmentWrapper.pendingCount--;
                break;
            }
            case 11: {
                SurfaceHolder holder = (SurfaceHolder) this.target;
                // The surface is read once because it decides both whether listeners are notified
                // and whether it is released.
                Surface j = holder.surface;
                if (j != null) {
                    // Listeners get D(null) on their b only when a surface exists, and before
                    // either object is released. A CopyOnWriteArrayList iterates a snapshot, so
                    // listeners added or removed meanwhile do not break the loop.
                    for (c0_2 listener : (CopyOnWriteArrayList<c0_2>) holder.listeners) {
                        listener.b.D(null);
                    }
                }
                SurfaceTexture i = holder.surfaceTexture;
                if (i != null) {
                    i.release();
                }
                if (j != null) {
                    j.release();
                }
                // Both fields are cleared after release, so a second run finds nulls and skips
                // every step.
                holder.surfaceTexture = null;
                holder.surface = null;
                break;
            }
            case 12:
                InMobiUnifiedIdService.a((InMobiUserDataModel) this.target);
                break;
            case 13:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.target);
                break;
            case 14: {
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) this.target;
                layoutManager.o0();
                break;
            }
            case 15: {
                ObserverEntry observer = (ObserverEntry) this.target;
                // The listener is held weakly; if it has been collected, the whole update is
                // skipped.
                BandwidthListener playerView = (BandwidthListener) observer.listenerRef.get();
                if (playerView != null) {
                    int state = observer.source.currentType();
                    NetworkStatsTracker status = playerView.tracker;
                    // All reads and writes of the tracker's fields happen under its monitor, so
                    // the type check, country lookup and counter reset act as one step.
                    synchronized (status) {
                        // Proceeds only when no type is stored yet (0) or the tracker follows
                        // changes; once a type is set and trackChanges is false, later types are
                        // ignored.
                        if (status.networkType == 0 || status.trackChanges) {
                            // Repeats of the stored type are skipped, unless the country code is
                            // still unknown.
                            if (status.networkType != state || status.countryCode == null) {
                                status.networkType = state;
                                // The new type is stored even for 0, 1 and 8, but those leave the
                                // estimate and sample counters untouched.
                                if (state != 1 && state != 0 && state != 8) {
                                    if (status.countryCode == null) {
                                        Context context = status.context;
                                        // Read only so the class is initialized before use.
                                        String tag = PlayerLogTags.TAG;
                                        String countryCode;
                                        if (context != null) {
                                            // Prefers the network country from the phone service.
                                            // An empty ISO, a missing service or a null context
                                            // all fall back to the default locale's country, and
                                            // every path goes through AdHostUtils.normalize.
                                            TelephonyManager manager = (TelephonyManager) context.getSystemService("phone");
                                            if (manager != null) {
                                                String networkIso = manager.getNetworkCountryIso();
                                                if (!TextUtils.isEmpty(networkIso)) {
                                                    countryCode = AdHostUtils.normalize(networkIso);
                                                } else {
                                                    countryCode = AdHostUtils.normalize(Locale.getDefault().getCountry());
                                                }
                                            } else {
                                                countryCode = AdHostUtils.normalize(Locale.getDefault().getCountry());
                                            }
                                        } else {
                                            countryCode = AdHostUtils.normalize(Locale.getDefault().getCountry());
                                        }
                                        status.countryCode = countryCode;
                                    }
                                    // The estimate restarts from the initial value for the new
                                    // type rather than carrying over the old network's figure.
                                    status.bitrateEstimate = status.initialEstimate(state);
                                    // Dereferences the clock, but the time below comes straight
                                    // from SystemClock.elapsedRealtime.
                                    status.clock.getClass();
                                    long time = SystemClock.elapsedRealtime();
                                    // Time since the sample began, counted only while transfers
                                    // are active. For example, sampleStartMs 10000, now 12500 and
                                    // two transfers give 2500, while zero transfers give 0; the
                                    // long difference is narrowed to int.
                                    int rebufferingTimeMs = status.activeTransfers > 0 ? (int) (time - status.sampleStartMs) : 0;
                                    // The bytes counted on the old network are reported once
                                    // before every total is zeroed and a new sample starts now.
                                    status.report(rebufferingTimeMs, status.sampleBytes, status.bitrateEstimate);
                                    status.sampleStartMs = time;
                                    status.sampleBytes = 0L;
                                    status.totalBytes = 0L;
                                    status.totalTimeMs = 0L;
                                    SampleWindow specificInfo = status.sampler;
                                    // An empty list, lastIndex -1 and zero size and weight leave
                                    // the window as if no sample had been taken.
                                    specificInfo.samples.clear();
                                    specificInfo.lastIndex = -1;
                                    specificInfo.size = 0;
                                    specificInfo.totalWeight = 0;
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 16:
                P.a((P) this.target);
                break;
            case 17:
                L.a((L) this.target);
                break;
            case 18:
                com.microsoft.clarity.i.q_2.b((com.microsoft.clarity.i.q_2) this.target);
                break;
            case 19: {
                PlayerSession session = (PlayerSession) this.target;
                // Sends event code 1028 stamped with the current time and carrying an EventAction
                // built with 15, then flushes the session's listeners.
                session.sendEvent(session.currentEventTime(), 1028, new EventAction(15));
                session.listeners.flush();
                break;
            }
            // Every index outside 0 to 19 lands here, so the target must then be a
            // PlaybackMonitor.
            default: {
                PlaybackMonitor vPlayer = (PlaybackMonitor) this.target;
                // Acts only once the counter reaches 300000; at 299999 nothing happens. It then
                // marks the owner's host expired and restarts the count at zero, so the next
                // expiry needs another full 300000.
                if (vPlayer.elapsedSinceCheck >= 300000L) {
                    PlayerHost playerHost = (PlayerHost) vPlayer.owner.host;
                    playerHost.expired = true;
                    vPlayer.elapsedSinceCheck = 0L;
                }
                break;
            }
        }
    }
}
