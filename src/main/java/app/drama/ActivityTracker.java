/*
 * Feeds Android activity lifecycle callbacks into one of two trackers, picked by the constructor.
 * In mode 0 the state is a SessionCounter. Started and stopped activities move its count, and
 * entering or leaving the idle state posts an empty JSON request to the active-user log endpoint.
 * In any other mode the state is a TrackingState. Every lifecycle event stores its activity class
 * name and time and is passed to TrackingState.recordEvent, while resume and pause pairs decide
 * foreground status and launch type. Each callback casts state to its mode's type, so state must
 * already hold that type when events begin.
 */
package app.drama;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import ik.h0_2;
import ik.i0_2;

import java.util.ArrayList;

import kotlin.text.Regex;

import ta.TrackingState;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    // 0：前后台切换时上报活跃日志；其他：记录各生命周期事件
    public final int mode;
    /**
     * Holds the SessionCounter in mode 0 and a TrackingState otherwise. Callbacks cast it without
     * a check, so an object of the wrong type throws ClassCastException on the first event.
     */
    public Object state;

    // ActivityLifecycleCallbacks 默认构造函数
    public ActivityTracker() {
        // Selects the TrackingState branch. This constructor leaves state unassigned, so it has to
        // be set before the tracker receives lifecycle events.
        this.mode = 1;
    }

    // SessionCounter 版本的构造函数
    public ActivityTracker(SessionCounter sessionCounter) {
        this.mode = 0;
        this.state = sessionCounter;
    }

    private void handleCreate(Activity activity, Bundle savedInstanceState) {
    }

    private void handleStart(Activity activity, Bundle savedInstanceState) {
    }

    private void handleResume(Activity activity) {
    }

    private void handlePause(Activity activity) {
    }

    private void handleStop(Activity activity, Bundle savedInstanceState) {
    }

    private void handleDestroy(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        switch (mode) {
            case 0:
                break;
            default:
                TrackingState sdk2Tracker = (TrackingState) state;
                // 📍 记录当前创建的 Activity 名和时间
                sdk2Tracker.createdName = activity.getClass().getName();
                sdk2Tracker.createdTime = System.currentTimeMillis();

                // 📍 记录是否从保存的状态恢复，并标记已有 Activity 创建
                TrackingState.restoredFromState = savedInstanceState != null;
                TrackingState.activityCreated = true;

                // 📍 加入存活 Activity 列表
                sdk2Tracker.createdNames.add(sdk2Tracker.createdName);
                // createdNames and createdTimes are parallel lists: index i of one pairs with
                // index i of the other. onActivityDestroyed relies on this when it removes both
                // entries at one index.
                sdk2Tracker.createdTimes.add(sdk2Tracker.createdTime);

                // 📍 记录事件
                TrackingState.recordEvent(sdk2Tracker, sdk2Tracker.createdName, sdk2Tracker.createdTime, "onCreate");
                break;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        switch (mode) {
            case 0: {
                SessionCounter counter = (SessionCounter) state;
                // The count rises before the check, so the first activity started from zero gives
                // 1. For example, count 0 with idle true becomes count 1 with idle false and sends
                // one request, while a second start gives 2 and sends nothing.
                counter.count++;
                // 从后台回到前台时上报活跃日志
                if (counter.count == 1 && counter.idle) {
                    counter.idle = false;
                    SyncLock.getInstance();
                    ApiConfig.getInstance();
                    // Both transitions send the same request: this path appended to
                    // ApiConfig.getBaseUrl, an empty body and a JSON content type.
                    // DramaListCallback2 kind 0 handles the reply and ignores its body.
                    String url = ApiConfig.getBaseUrl() + "SdkUserLogs/saveUserActiveLogs";
                    Regex mediaTypePattern = i0_2.e;
                    i0_2 jsonType = h0_2.b("application/json; charset=utf-8");
                    PostRequest request = new PostRequest(url, "", jsonType);
                    new HttpCall(request).enqueue(new DramaListCallback2(0));
                }
                break;
            }
            default: {
                TrackingState sdk11Tracker = (TrackingState) state;
                sdk11Tracker.startedName = activity.getClass().getName();
                sdk11Tracker.startedTime = System.currentTimeMillis();
                TrackingState.recordEvent(sdk11Tracker, sdk11Tracker.startedName, sdk11Tracker.startedTime, "onStart");
                break;
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (mode) {
            case 0:
                break;
            default: {
                TrackingState sdk24Tracker = (TrackingState) state;
                sdk24Tracker.resumedName = activity.getClass().getName();
                sdk24Tracker.resumedTime = System.currentTimeMillis();
                // resumedCount tracks activities that have resumed but not yet paused.
                // onActivityPaused decrements it and treats zero as the app leaving the
                // foreground.
                sdk24Tracker.resumedCount++;

                // 从后台回到前台
                if (!sdk24Tracker.foreground) {
                    // 首次 resume
                    if (TrackingState.firstResume) {
                        // Clearing firstResume limits launch type 1 to the first such resume,
                        // though the check below can still replace it in the same call.
                        TrackingState.firstResume = false;
                        TrackingState.launchType = 1;
                        TrackingState.launchTime = sdk24Tracker.resumedTime;
                    }
                    // 与上次 pause 的 Activity 相同时才判断启动类型
                    if (sdk24Tracker.resumedName.equals(sdk24Tracker.pausedName)) {
                        // activityCreated is cleared whenever the app goes to the background, so
                        // here it means an onCreate happened since then. Created and not restored
                        // gives 4, not created gives 3, and created from a saved state leaves the
                        // type unchanged.
                        if (TrackingState.activityCreated && !TrackingState.restoredFromState) {
                            TrackingState.launchType = 4;
                            TrackingState.launchTime = sdk24Tracker.resumedTime;
                        } else if (!TrackingState.activityCreated) {
                            TrackingState.launchType = 3;
                            TrackingState.launchTime = sdk24Tracker.resumedTime;
                        }
                    }
                }
                // Set only after the checks, so they see the state from before this resume.
                sdk24Tracker.foreground = true;
                TrackingState.recordEvent(sdk24Tracker, sdk24Tracker.resumedName, sdk24Tracker.resumedTime, "onResume");
                break;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        switch (mode) {
            case 0:
                break;
            default: {
                TrackingState sdk30Tracker = (TrackingState) state;
                sdk30Tracker.pausedName = activity.getClass().getName();
                sdk30Tracker.pausedTime = System.currentTimeMillis();
                sdk30Tracker.resumedCount--;

                // Zero means the last resumed activity just paused. backgroundUptime uses
                // SystemClock.uptimeMillis, which stops during deep sleep, unlike the wall-clock
                // times stored elsewhere.
                if (sdk30Tracker.resumedCount == 0) {
                    sdk30Tracker.foreground = false;
                    TrackingState.activityCreated = false;
                    sdk30Tracker.backgroundUptime = SystemClock.uptimeMillis();
                } else if (sdk30Tracker.resumedCount < 0) {
                    sdk30Tracker.resumedCount = 0;
                    sdk30Tracker.foreground = false;
                    TrackingState.activityCreated = false;
                    sdk30Tracker.backgroundUptime = SystemClock.uptimeMillis();
                }
                TrackingState.recordEvent(sdk30Tracker, sdk30Tracker.pausedName, sdk30Tracker.pausedTime, "onPause");
                break;
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        switch (mode) {
            case 0: {
                SessionCounter counter = (SessionCounter) state;
                // Decrementing before the check lets the <= 0 test also catch a count pushed below
                // zero by unmatched stops. For example, count 1 with idle false becomes 0 with
                // idle true and sends one request.
                counter.count--;
                // 进入后台时上报活跃日志
                if (counter.count <= 0 && !counter.idle) {
                    counter.idle = true;
                    SyncLock.getInstance();
                    ApiConfig.getInstance();
                    String url = ApiConfig.getBaseUrl() + "SdkUserLogs/saveUserActiveLogs";
                    Regex mediaTypePattern = i0_2.e;
                    i0_2 jsonType = h0_2.b("application/json; charset=utf-8");
                    PostRequest request = new PostRequest(url, "", jsonType);
                    new HttpCall(request).enqueue(new DramaListCallback2(0));
                }
                break;
            }
            default: {
                TrackingState sdk36Tracker = (TrackingState) state;
                sdk36Tracker.stoppedName = activity.getClass().getName();
                sdk36Tracker.stoppedTime = System.currentTimeMillis();
                TrackingState.recordEvent(sdk36Tracker, sdk36Tracker.stoppedName, sdk36Tracker.stoppedTime, "onStop");
                break;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        switch (mode) {
            case 0:
                break;
            default: {
                String className = activity.getClass().getName();
                TrackingState sdkTracker = (TrackingState) state;
                // 📍 从存活 Activity 列表中移除此 Activity
                ArrayList activeClasses = sdkTracker.createdNames;
                ArrayList activeList = sdkTracker.createdNames;
                // indexOf returns the first entry with this class name. With two live instances of
                // one class, the older created entry is removed; a name not in the list gives -1
                // and removes nothing.
                int idx = activeClasses.indexOf(className);
                if (idx >= 0 && idx < activeList.size()) {
                    activeClasses.remove(idx);
                    // The time is removed at the same index so the two lists stay aligned.
                    sdkTracker.createdTimes.remove(idx);
                }

                // 📍 记录本次 destroy 时机
                sdkTracker.destroyedNames.add(className);
                long now = System.currentTimeMillis();
                sdkTracker.destroyedTimes.add(now);

                // 📍 记录事件
                TrackingState.recordEvent(sdkTracker, className, now, "onDestroy");
                break;
            }
        }
    }
}
