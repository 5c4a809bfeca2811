/*
 * Carries a two-object action in one Runnable type. The constructor stores an index and two
 * untyped values, and run casts both to the types that index expects, then calls a static method
 * or does a short inline step. Most cases forward to a method on one value's class. The inline
 * cases pass a format to a video sink, send player analytics events and hand a stored pair to an
 * event sink. A type mismatch only surfaces as ClassCastException when the task runs.
 */
package app.tasks;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import androidx.media3.common.k1_2;
import androidx.media3.exoplayer.f0_2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.A4;
import com.inmobi.media.J1;
import com.inmobi.media.Kb;
import com.inmobi.media.L7;
import com.inmobi.media.N0;
import com.inmobi.media.N1;
import com.inmobi.media.O7;
import com.inmobi.media.S9;
import com.inmobi.media.V6;
import com.inmobi.media.W7;
import com.inmobi.media.X0;
import com.inmobi.media.X5;
import com.inmobi.media.Y1;
import com.inmobi.media.b2_2;
import com.inmobi.media.i1_2;
import com.inmobi.media.i5_2;
import com.inmobi.media.j7_2;
import com.inmobi.media.ja;
import com.inmobi.media.k3;
import com.inmobi.media.k7_2;
import com.inmobi.media.kc_2;
import com.inmobi.media.ma_2;
import com.inmobi.media.qb_2;
import com.inmobi.media.t5_2;
import com.inmobi.media.x8_2;
import com.inmobi.media.y5;

import java.util.Map;

import org.json.JSONObject;

import app.analytics.EventTime;
import app.analytics.PlayerSession;
import app.dispatch.EventDispatch;
import app.drama.PlayerListenerRelay;
import app.events.EventPair;
import app.events.EventSink;
import app.jobs.WorkItem;
import app.relay.VideoSizeRelay;
import app.source.SourceId;
import app.util.PlayerLogTags;
import app.video.VideoSinkHolder;

public final class MultiActionRunnable implements Runnable {
    public final int caseIndex;
    public final Object first;
    public final Object second;

    /**
     * Here the index comes first, and the two values follow in the order the chosen case casts
     * them.
     */
    public MultiActionRunnable(int caseIndex, Object target, Object data) {
        this.caseIndex = caseIndex;
        this.first = target;
        this.second = data;
    }

    @Override
    public final void run() {
        // The default label sits before cases 1 to 23, but Java matches labels regardless of
        // position. Only indices with no label, negative or above 28, reach it, and every case
        // ends in break, so none falls through.
        switch (this.caseIndex) {
            case 0:
                // Indices 0 to 3 each call an overload of Kb.a; the cast on the second value picks
                // the overload at compile time, so index and data type must agree.
                Kb.a((Kb) this.first, (qb_2) this.second);
                break;
            case 24:
                y5.a((y5) this.first, (J1) this.second);
                break;
            case 25:
                WorkItem.runWithText((WorkItem) this.first, (String) this.second);
                break;
            case 26: {
                // Index 26 passes the format to the listener of the relay's sink, which must be a
                // VideoSinkHolder.
                VideoSizeRelay holder = (VideoSizeRelay) this.first;
                k1_2 format = (k1_2) this.second;
                ((VideoSinkHolder) holder.sink).listener.update(format);
                break;
            }
            case 27: {
                PlayerListenerRelay holder = (PlayerListenerRelay) this.first;
                androidx.media3.exoplayer.f_2 playerEvent = (androidx.media3.exoplayer.f_2) this.second;
                // The empty block only acquires and releases the lock.
                synchronized (playerEvent) {}
                androidx.media3.exoplayer.c0_2 listener = (androidx.media3.exoplayer.c0_2) holder.listener;
                // Read only so the class is initialized before use.
                String tag = PlayerLogTags.TAG;
                // The session comes from the listener's b field. The event time is computed for
                // the source the session's tracker currently holds, cast to SourceId.
                PlayerSession session = listener.b.s;
                EventTime eventTime = session.eventTimeFor((SourceId) session.tracker.current);
                // Event code 1020 carries the event time, the player event and 21, wrapped in an
                // EventDispatch.
                session.sendEvent(eventTime, 1020, new EventDispatch(eventTime, playerEvent, 21));
                break;
            }
            case 28: {
                PlayerListenerRelay holder = (PlayerListenerRelay) this.first;
                k1_2 trackFormat = (k1_2) this.second;
                androidx.media3.exoplayer.c0_2 listener = (androidx.media3.exoplayer.c0_2) holder.listener;
                // Read only so the class is initialized before use.
                String tag = PlayerLogTags.TAG;
                f0_2 playerEvent = listener.b;
                // The format is stored on b0 first, then posted with code 25 inside a z_2 through
                // m.e.
                playerEvent.b0 = trackFormat;
                playerEvent.m.e(25, new androidx.media3.exoplayer.z_2(trackFormat));
                break;
            }
            default: {
                EventSink proc = (EventSink) this.first;
                EventPair artwork = (EventPair) this.second;
                // getClass throws NullPointerException for a null sink before the pair is read.
                // The pair's two fields then become the two dispatch arguments.
                proc.getClass();
                proc.dispatch(artwork.first, artwork.second);
                break;
            }
            case 1:
                Kb.a((Kb) this.first, (byte[]) this.second);
                break;
            case 2:
                Kb.a((Kb) this.first, (AdMetaInfo) this.second);
                break;
            case 3:
                Kb.a((Kb) this.first, (String) this.second);
                break;
            case 4:
                // Here the Context comes first and the N0 second.
                N0.a((Context) first, (N0) second);
                break;
            case 5:
                S9.a((S9) first, (String) second);
                break;
            case 6:
                V6.a((V6) first, (kc_2) second);
                break;
            case 7:
                X0.b((com.inmobi.media.k_2) first, (String) second);
                break;
            case 8:
                X5.a((X5) first, (Context) second);
                break;
            case 9:
                Y1.a((N1) first, (A4) second);
                break;
            case 10:
                b2_2.a((b2_2) first, (ViewGroup) second);
                break;
            case 11:
                i1_2.a((i1_2) first, (RelativeLayout) second);
                break;
            case 12:
                i5_2.a((i5_2) first, (com.inmobi.media.k0_2) second);
                break;
            case 13:
                ja.a((ja) first, (ma_2) second);
                break;
            case 14:
                // Indices 14 to 16 all take a Context as the second value. The first value's type,
                // WindowInsets, Map or Integer, decides which k3 method runs.
                k3.b((WindowInsets) first, (Context) second);
                break;
            case 15:
                k3.a((Map) first, (Context) second);
                break;
            case 16:
                k3.a((Integer) first, (Context) second);
                break;
            case 17:
                // The first value is passed as a plain Object, so no cast on it can fail here.
                k7_2.a(first, (k7_2) second);
                break;
            case 18:
                com.inmobi.media.o0_2.a((j7_2) first, (com.inmobi.media.w0_2) second);
                break;
            case 19:
                t5_2.a((t5_2) first, (W7) second);
                break;
            case 20:
                // Indices 20 to 22 call w0_2.a overloads. Index 20 takes a Context then a w0_2,
                // while 21 and 22 take the w0_2 first with a qb_2 or a JSONObject.
                com.inmobi.media.w0_2.a((Context) first, (com.inmobi.media.w0_2) second);
                break;
            case 21:
                com.inmobi.media.w0_2.a((com.inmobi.media.w0_2) first, (qb_2) second);
                break;
            case 22:
                com.inmobi.media.w0_2.a((com.inmobi.media.w0_2) first, (JSONObject) second);
                break;
            case 23:
                x8_2.a((L7) first, (O7) second);
                break;
        }
    }
}
