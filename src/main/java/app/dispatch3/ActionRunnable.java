/*
 * Runs one of many small jobs chosen by an integer kind, with two untyped arguments whose real
 * types depend on that kind. Each case casts first and second, does its work and returns. Kinds 0
 * to 19 are handled inside the switch, and every other value falls through to the buffer code
 * after it. The creator must pair each kind with arguments of matching types, because a mismatch
 * shows up only as a ClassCastException when run() executes. Kinds 12 to 16 share one pattern:
 * each forwards an event to a reporter's playback session.
 */
package app.dispatch3;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.webkit.WebView;

import androidx.compose.ui.node.o3_2;
import androidx.media3.exoplayer.c0_2;
import androidx.media3.exoplayer.u_2;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.microsoft.clarity.i.q_2;
import com.microsoft.clarity.k.M;
import com.microsoft.clarity.k.n_2;

import coroutine.LooperDispatcher;

import events.EventDispatcher;

import inject.ProviderHandler;
import inject.ValueProvider;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

import video.SurfaceHolder;

import audio.PendingMessages;

import player.AudioFocusTask;
import player.HandlerQueue;
import player.NetworkMonitor;
import player.PlayerLogTags;
import player.PlayerTask;
import player.TelephonyCallback;

import analytics.ListenerCall;
import analytics.MetricsReporter;
import analytics.PlayerSession;

import receiver.ActionReceiver;

import source.PeriodId;

import view.ViewController;

import playback.ListenerDelegate;
import playback.ListenerDispatch;
import playback.PlayerHost;

import providers.ProviderBuffer;
import providers.ProviderHolder;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value outside 0 to 19, including a negative one, reaches
     * the buffer code at the end.
     */
    public final int kind;
    /**
     * First argument, whose type depends on kind: for example a SurfaceHolder for kind 1, or a
     * MetricsReporter for kinds 12 to 16.
     */
    public final Object first;
    /**
     * Second argument, also typed by kind: for example the new SurfaceTexture for kind 1, or the
     * event to report for kinds 12 to 16.
     */
    public final Object second;

    public ActionRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InMobiSdk.c((SdkInitializationListener) this.first, (String) this.second);
                return;
            case 1: {
                SurfaceHolder texCtrl = (SurfaceHolder) this.first;
                Object surfaceTexture = this.second;
                // The old texture and surface are read before the fields are overwritten, so they
                // can still be released at the end.
                SurfaceTexture old = texCtrl.surfaceTexture;
                Surface oldSurface = texCtrl.surface;
                Surface next = new Surface((SurfaceTexture) surfaceTexture);
                texCtrl.surfaceTexture = (SurfaceTexture) surfaceTexture;
                texCtrl.surface = next;

                // Iterating a CopyOnWriteArrayList walks a snapshot. Listeners added or removed
                // while this loop runs neither cause an exception nor change this pass.
                Iterator<c0_2> listeners = ((CopyOnWriteArrayList<c0_2>) texCtrl.surfaceListeners).iterator();
                while (true) {
                    boolean hasNext = listeners.hasNext();
                    if (!hasNext) {
                        break;
                    }

                    c0_2 listener = listeners.next();
                    listener.b.D(next);
                }

                // Release happens only after every listener has been handed the new surface.
                // Either old value may be null, for example when none was set before, and is then
                // skipped.
                if (old != null) {
                    old.release();
                }

                if (oldSurface != null) {
                    oldSurface.release();
                }

                return;
            }
            case 2: {
                Object value = this.first;
                Object value2 = this.second;
                Context context = (Context) value;
                // The static audio manager is assigned before initialize() runs on the task, so it
                // is already set during that call.
                PendingMessages.audioManager = (AudioManager) context.getSystemService("audio");

                AudioFocusTask value3 = (AudioFocusTask) value2;
                value3.initialize();

                return;
            }
            case 3: {
                u_2 entity = (u_2) this.second;
                o3_2 holder2 = (o3_2) this.first;
                // The holder's value is replaced with the function's result even when the task
                // below is never queued.
                Object updated = holder2.f_4 = entity.apply(holder2.f_4);

                HandlerQueue messageQueue = (HandlerQueue) holder2.c;
                Thread value4 = messageQueue.handler.getLooper().getThread();
                // If the handler's looper thread has died, nothing is enqueued, since that thread
                // would never run the message.
                if (!value4.isAlive()) {
                    return;
                }

                PlayerTask value5 = new PlayerTask(holder2, updated, 0);
                messageQueue.enqueue(value5);

                return;
            }
            case 4: {
                Object arg = this.second;
                Object receiver = this.first;
                NetworkMonitor monitor = (NetworkMonitor) receiver;
                Context context1 = (Context) arg;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

                // Registers a new ActionReceiver, built with the monitor and kind 2, for
                // connectivity-change broadcasts on the given context.
                context1.registerReceiver(new ActionReceiver(monitor, 2), filter);
                return;
            }

            case 5: {
                Object arg4 = this.second;
                Object receiver4 = this.first;
                ActionReceiver cast = (ActionReceiver) receiver4;
                Context context = (Context) arg4;

                NetworkMonitor monitor1 = (NetworkMonitor) cast.target;
                int networkType;

                // Derives a code from the active network. It is 0 when the manager is missing or
                // access is denied, and 1 when no network is connected. Otherwise the value is
                // chosen by network type and, for mobile networks, by subtype.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager == null) {
                    networkType = 0;
                } else {
                    NetworkInfo activeNetwork = null;
                    boolean permissionDenied = false;
                    try {
                        activeNetwork = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException ignored) {
                        permissionDenied = true;
                    }

                    if (permissionDenied) {
                        // Without permission to read the network state, report 0 as for a missing manager.
                        networkType = 0;
                    } else if (activeNetwork == null || !activeNetwork.isConnected()) {
                        networkType = 1;
                    } else {
                        // For example, a mobile network with subtype 13 gives 5, and subtype 2
                        // gives 3. An unlisted subtype such as 0 falls to the default and gives 6.
                        // Type 1 gives 2, and any unlisted type gives 8.
                        switch (activeNetwork.getType()) {
                            case 0: // TYPE_MOBILE
                            case 4: // TYPE_MOBILE_DUN
                            case 5: // TYPE_MOBILE_HIPRI
                                switch (activeNetwork.getSubtype()) {
                                    case 1: // NETWORK_TYPE_GPRS
                                    case 2: // NETWORK_TYPE_EDGE
                                        networkType = 3;
                                        break;
                                    case 3: // NETWORK_TYPE_UMTS
                                    case 4: // NETWORK_TYPE_CDMA
                                    case 8: // NETWORK_TYPE_HSDPA
                                    case 9: // NETWORK_TYPE_HSUPA
                                    case 10: // NETWORK_TYPE_HSPA
                                    case 11: // NETWORK_TYPE_IDEN
                                    case 15: // NETWORK_TYPE_HSPAP
                                    case 17: // NETWORK_TYPE_TD_SCDMA
                                        networkType = 4;
                                        break;
                                    case 13: // NETWORK_TYPE_LTE
                                        networkType = 5;
                                        break;
                                    case 5: // NETWORK_TYPE_EVDO_0
                                    case 6: // NETWORK_TYPE_EVDO_A
                                    case 7: // NETWORK_TYPE_1xRTT
                                    case 12: // NETWORK_TYPE_EVDO_B
                                    case 14: // NETWORK_TYPE_EHRPD
                                        networkType = 4;
                                        break;
                                    case 18: // NETWORK_TYPE_IWLAN
                                        networkType = 2;
                                        break;
                                    case 20: // NETWORK_TYPE_NR
                                        // Subtype 20 gives 9 only from API level 29 upward, and 0
                                        // below it.
                                        networkType = (Build.VERSION.SDK_INT >= 29) ? 9 : 0;
                                        break;
                                    case 19: // NETWORK_TYPE_LTE_CA
                                    default:
                                        networkType = 6;
                                        break;
                                }
                                break;
                            case 1: // TYPE_WIFI
                                networkType = 2;
                                break;
                            case 9: // TYPE_ETHERNET
                                networkType = 7;
                                break;
                            case 6: // TYPE_WIMAX
                                networkType = 5;
                                break;
                            default:
                                networkType = 8;
                                break;
                        }
                    }
                }

                // On API level 31 and above, a value of 5 is not passed on directly. Instead a
                // TelephonyCallback built from the monitor is registered on the monitor's executor
                // and then unregistered. Every other value goes straight to updateNetworkType.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        // getClass() throws NullPointerException when no telephony service is
                        // returned. The catch below turns that into the plain value 5.
                        telephonyManager.getClass();
                        TelephonyCallback telephonyCallback = new TelephonyCallback(monitor1);
                        telephonyManager.registerTelephonyCallback(monitor1.executor, telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                    } catch (RuntimeException e) {
                        // Fall back to the plain result when the callback cannot be registered.
                        monitor1.updateNetworkType(5);
                    }
                } else {
                    monitor1.updateNetworkType(networkType);
                }
                return;
            }
            case 6:
                ((Callback)this.first).result((Result)this.second);
                return;
            case 7:
                q_2.a((q_2)this.first, (Activity)this.second);
                return;
            case 8:
                q_2.a((q_2)this.first, (Function1)this.second);
                return;
            case 9:
                M.b((WebView)this.first, (M)this.second);
                return;
            case 10:
                n_2.a((n_2)this.first, (Activity)this.second);
                return;
            case 11:
                ((CancellableContinuation)this.first).D((LooperDispatcher)this.second, Unit.INSTANCE);
                return;
            case 12: {
                Object event = this.second;
                MetricsReporter reporter = (MetricsReporter)this.first;
                // Kinds 12 to 16 each cast second to one metrics event type before reporting it.
                // An event paired with the wrong kind throws ClassCastException here.
                reporter.playbackSession.reportTrackChangeEvent((TrackChangeEvent)event);
                return;
            }
            case 13: {
                Object event2 = this.second;
                MetricsReporter reporter = (MetricsReporter)this.first;
                reporter.playbackSession.reportNetworkEvent((NetworkEvent)event2);
                return;
            }
            case 14: {
                Object event3 = this.second;
                MetricsReporter reporter = (MetricsReporter)this.first;
                reporter.playbackSession.reportPlaybackErrorEvent((PlaybackErrorEvent)event3);
                return;
            }
            case 15: {
                Object event4 = this.second;
                MetricsReporter reporter = (MetricsReporter)this.first;
                reporter.playbackSession.reportPlaybackMetrics((PlaybackMetrics)event4);
                return;
            }
            case 16: {
                Object event5 = this.second;

                MetricsReporter reporter2 = (MetricsReporter)this.first;
                reporter2.playbackSession.reportPlaybackStateEvent((PlaybackStateEvent)event5);
                return;
            }
            case 17: {
                Object lock = this.second;
                Object object = this.first;
                EventDispatcher value = (EventDispatcher)object;

                // Waits until no other thread holds the lock.
                synchronized ((androidx.media3.exoplayer.f_2)lock) {
                }
                Object listener = value.listener;
                String TAG = PlayerLogTags.TAG;
                // The session is reached through the listener's b field. The event uses code 1013,
                // a ListenerCall built with 22, and the event time for the period currently at the
                // head of the session's period queue.
                PlayerSession session = ((c0_2) listener).b.s;
                session.sendEvent(session.eventTimeFor((PeriodId)session.periodQueue.current), 1013, new ListenerCall(22));
                return;
            }

            case 18: {
                Object event7 = this.second;
                ViewController controller = (ViewController)this.first;
                ListenerDelegate delegate = (ListenerDelegate)event7;
                PlayerHost host = (PlayerHost) controller.host;

                EventDispatcher dispatcher = host.eventDispatcher;
                Handler handler = (Handler)dispatcher.handler;
                // With no handler on the dispatcher, the delegate is dropped rather than
                // delivered.
                if (handler == null) {
                    return;
                }

                // The listener call runs later on the handler's thread, not inside this run().
                ListenerDispatch dispatch = new ListenerDispatch(dispatcher, delegate, 8);
                handler.post(dispatch);

                return;
            }
            case 19: {
                Object provider = this.second;
                Object target = this.first;
                ProviderHolder value8 = (ProviderHolder)target;
                ValueProvider value15 = (ValueProvider)provider;
                // A provider can be set only once. Any value other than UNSET means it was already
                // provided, and the second call throws before the handler is touched.
                if (value8.provider != ProviderHolder.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler rear;
                // The handler is detached and the provider stored inside one synchronized block on
                // the holder. handle() runs after the block, so the callback does not execute
                // while that monitor is held.
                synchronized(value8) {
                    rear = value8.handler;
                    value8.handler = null;
                    value8.provider = value15;
                }
                rear.handle(value15);
                return;
            }
            default:
        }

        // Reached only by kinds outside 0 to 19, since every case above returns. Kind 20, for
        // example, lands here.
        Object provider = this.second;
        Object active2 = this.first;
        ProviderBuffer buffer = (ProviderBuffer)active2;
        ValueProvider destDelta = (ValueProvider)provider;
        synchronized(buffer) {
            // While values is null, the provider is added to pending without being evaluated. Once
            // values exists, get() is called at once and its result appended, all under the
            // buffer's lock.
            boolean isEqualTo = buffer.values == null;
            if (isEqualTo) {
                buffer.pending.add(destDelta);
            } else {
                buffer.values.add(destDelta.get());
            }
        }
    }
}
