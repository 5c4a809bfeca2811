/*
 * Collects diagnostic log payloads per owner object and uploads them in batches. enqueue does its
 * work only on the executor handler's thread; on any other thread it hands the owner and the log
 * to a task on the executor. While FlagHolder.enabled is false, logs are parked in pendingByType.
 * Once sending is on, drainPending moves the held logs out, and new logs go through addToQueue
 * into queuesByKey if the owner's AppConfig is enabled. flush is guarded by the flushing flag so
 * only one runs at a time; it takes logs from each queue in batches of up to 30, builds a report
 * with the owner's instance JSON, stores it in a file and uploads it.
 */
package app.batch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.compose.ui.platform.g0_2;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.apmps.insight.CrashCore;
import com.apmps.insight.InsightInstance;
import com.apmps.insight.LaunchType;
import ca.AdHostUtils;
import runners.ImageDecoderRegistry;
import app.core3.MultiTypeHolder;
import ka.AppRegistry;
import payload.Payload;
import sa.ConfigReader;
import sa.FlagHolder;
import sa.TaskExecutor;

/**
 * Quản lý hàng đợi log và gửi log theo lô.
 */
public final class LogBatcher {
    /**
     * Lazily created by getInstance; volatile is what lets the double-checked locking there
     * publish a fully constructed object to other threads.
     */
    public static volatile LogBatcher instance;
    /**
     * Hàng đợi log chờ gửi, theo từng đối tượng sở hữu.
     */
    public static final ConcurrentHashMap queuesByKey = new ConcurrentHashMap<>();
    /**
     * Log được giữ lại khi chưa bật gửi, theo đối tượng sở hữu rồi theo log_type.
     */
    public static final HashMap pendingByType = new HashMap<>();
    /**
     * Built in the constructor with this instance stored in its c field.
     */
    public final g0_2 worker;
    public final TaskExecutor executor;
    /**
     * Đánh dấu nếu đang xử lý log.
     */
    public volatile boolean flushing = false;

    public LogBatcher() {
        // The worker gets code 13 and a back-reference to this batcher, and the executor is the
        // shared one from ImageDecoderRegistry.
        g0_2 workerTask = new g0_2(13);
        workerTask.c = this;
        worker = workerTask;
        executor = ImageDecoderRegistry.getExecutor();
    }

    public static LogBatcher getInstance() {
        if (instance == null) {
            synchronized (LogBatcher.class) {
                if (instance == null) {
                    instance = new LogBatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Thêm log vào hàng đợi; nếu không ở trên luồng của executor thì chuyển việc sang luồng đó.
     *
     * @param obj đối tượng sở hữu log.
     * @param mDianosticLog log cần thêm.
     */
    public static void enqueue(final Object obj, final Payload mDianosticLog) {
        // The body runs only when the current thread's Looper is the executor handler's Looper; a
        // null handler also sends the call to the executor branch.
        final Handler mainHandler = ImageDecoderRegistry.getExecutor().handler;
        if (mainHandler != null && mainHandler.getLooper() == Looper.myLooper()) {
            Object cls = obj;
            if (cls == null) {
                ConcurrentHashMap instances = InsightInstance.instances;
                cls = null;
            }
            // Khi chưa bật gửi, giữ lại tối đa 100 log mới nhất cho mỗi log_type.
            if (!FlagHolder.enabled) {
                Context context = CrashCore.context;
                try {
                    String logType = mDianosticLog.json.getString("log_type");
                    HashMap pendingByType = LogBatcher.pendingByType;
                    ConcurrentLinkedQueue queue = null;
                    // Only creating the per-owner and per-type maps is locked, because they are
                    // plain HashMaps; the queues are concurrent, so add and poll happen outside
                    // the lock.
                    synchronized (pendingByType) {
                        HashMap logsByType = (HashMap) pendingByType.get(cls);
                        if (logsByType == null) {
                            logsByType = new HashMap();
                            pendingByType.put(cls, logsByType);
                        }

                        queue = (ConcurrentLinkedQueue) logsByType.get(logType);
                        if (queue == null) {
                            queue = new ConcurrentLinkedQueue();
                            logsByType.put(logType, queue);
                        }
                    }
                    queue.add(mDianosticLog);
                    // Keeps the newest 100 per owner and log_type: the 101st add makes poll drop
                    // the oldest entry, leaving 100.
                    if (queue.size() > 100) {
                        queue.poll();
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            int configValue = ConfigReader.value;
            String appToken = AppRegistry.getApptoken(cls);
            // When the owner has no token, or its token has no stored config, a config request is
            // made before this log is judged against AppConfig.configs below.
            if (appToken == null || sa.AppConfig.configs.get(appToken) == null) {
                ReportClient.requestConfig();
            }
            // Held logs are moved first, so earlier logs reach the send queues ahead of this one.
            drainPending();
            String logType = null;
            try {
                logType = mDianosticLog.json.getString("log_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The log is queued only if log_type is non-empty and the owner's config exists, has
            // settings and is enabled; in every other case it falls through to the end and is
            // dropped.
            if (!TextUtils.isEmpty(logType)) {
                String token = AppRegistry.getApptoken(cls);
                boolean valid = false;
                if (token != null) {
                    sa.AppConfig appInfo = (sa.AppConfig) sa.AppConfig.configs.get(token);
                    if (appInfo != null && appInfo.settings != null) {
                        valid = appInfo.enabled;
                    }
                }

                if (valid) {
                    Context enabledContext = CrashCore.context;
                    addToQueue(cls, mDianosticLog);
                    return;
                }
            }
            Context skippedContext = CrashCore.context;
        } else {
            final TaskExecutor executor = ImageDecoderRegistry.getExecutor();
            // Hands the owner and log to a PairTask with code 14 on the executor instead of
            // touching the shared maps from this thread.
            final rf.PairTask task = new rf.PairTask(14);
            task.first = obj;
            task.second = mDianosticLog;
            executor.execute(task);
        }
    }

    /**
     * Thêm log vào hàng đợi gửi; khi có từ 30 hàng đợi trở lên thì lên lịch một tác vụ trên executor.
     */
    public static void addToQueue(final Object key, final Payload mDianosticLog) {
        final ConcurrentHashMap mapKey = queuesByKey;
        ConcurrentLinkedQueue queue = null;
        // Locking on the owner object stops two threads from each creating a queue for the same
        // owner, while different owners do not block each other.
        synchronized (key) {
            queue = (ConcurrentLinkedQueue) mapKey.get(key);
            if (queue == null) {
                queue = new ConcurrentLinkedQueue();
                mapKey.put(key, queue);
            }
        }
        queue.add(mDianosticLog);

        // size counts owners, not logs: 29 owners with 1000 logs each gives size 29 and no task; a
        // log for a 30th distinct owner makes it 30, and from then on every add schedules another
        // task.
        final int size = mapKey.size();
        final boolean full = size >= 30;
        final StringBuilder sb = new StringBuilder("");
        sb.append("[enqueue] size=");
        sb.append(size);
        Context context = CrashCore.context;
        // Scheduling needs both the size threshold and sending being on; any failure while
        // scheduling is swallowed.
        if (full && FlagHolder.enabled) {
            try {
                final TaskExecutor executor = ImageDecoderRegistry.getExecutor();
                final b3.SimpleTask task = new b3.SimpleTask(4);
                executor.execute(task);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Chuyển các log đang giữ sang hàng đợi gửi nếu cấu hình của đối tượng sở hữu cho phép.
     */
    public static void drainPending() {
        final HashMap pendingByType = LogBatcher.pendingByType;
        HashMap snapshot;
        // Copying and clearing under the lock lets enqueue keep adding to a fresh map while the
        // copy is walked; the inner maps and queues are shared with the copy, not duplicated.
        synchronized (pendingByType) {
            snapshot = new HashMap(pendingByType);
            pendingByType.clear();
        }

        int configValue = ConfigReader.value;

        // When sending is off it returns here, and the snapshot's entries are not put back into
        // pendingByType.
        if (!FlagHolder.enabled) {
            Context context = CrashCore.context;
            return;
        }

        for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
            final Object key = entry.getKey();
            Object value = entry.getValue();
            for (Map.Entry typeEntry : (Set<Map.Entry>) ((HashMap) value).entrySet()) {
                final String logType = (String) typeEntry.getKey();
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) typeEntry.getValue();
                if (queue != null) {
                    boolean valid = true;
                    // Sending was on at the check above, so here valid comes from the owner's
                    // config unless the flag changed in between.
                    if (FlagHolder.enabled) {
                        valid = false;
                        String appToken = AppRegistry.getApptoken(key);
                        if (appToken != null) {
                            sa.AppConfig appInfo = (sa.AppConfig) sa.AppConfig.configs.get(appToken);
                            if (appInfo != null && appInfo.settings != null) {
                                valid = appInfo.enabled;
                            }
                        }
                    }

                    if (valid) {
                        // Each held log is re-added through addToQueue; a null poll or any
                        // throwable ends the loop, and the continue means this queue is not put
                        // back.
                        while (!queue.isEmpty()) {
                            try {
                                final Payload mDianosticLog = (Payload) queue.poll();
                                if (mDianosticLog != null) {
                                    addToQueue(key, mDianosticLog);
                                } else {
                                    break;
                                }
                            } catch (Throwable unused) {
                                break;
                            }
                        }
                        continue;
                    }
                    // Logs the owner may not send yet go back into pendingByType; if a newer queue
                    // for the same log_type appeared meanwhile, the older logs are appended after
                    // the newer ones, and addAll applies no 100 cap.
                    synchronized (pendingByType) {
                        HashMap logsByType = (HashMap) pendingByType.get(key);
                        if (logsByType == null) {
                            logsByType = new HashMap();
                            pendingByType.put(key, logsByType);
                        }
                        ConcurrentLinkedQueue held = (ConcurrentLinkedQueue) logsByType.get(logType);
                        if (held == null) {
                            logsByType.put(logType, queue);
                        } else {
                            held.addAll(queue);
                        }
                    }
                }
                Context context = CrashCore.context;
            }
        }
    }

    /**
     * Gửi log theo lô tối đa 30 dòng; file tạm được xoá khi mã phản hồi khác 207.
     */
    public final void flush() {
        final TaskExecutor exec = executor;
        // Check-and-set under the executor's monitor lets only one flush run; a second caller
        // returns at once instead of waiting.
        synchronized (exec) {
            if (flushing) {
                return;
            }
            flushing = true;
        }

        // One list is reused for every batch and is cleared after each batch, whether it succeeds
        // or fails.
        LinkedList list = new LinkedList();
        Iterator entryIterator = queuesByKey.entrySet().iterator();

        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) entry.getValue();
            Object appId = entry.getKey();

            while (!queue.isEmpty()) {
                try {
                    // Batches take up to 30 logs, so a queue of 65 is sent as 30, 30 and 5.
                    for (int i = 0; i < 30 && !queue.isEmpty(); i++) {
                        list.add(queue.poll());
                    }
                    // Another thread may have emptied the queue between the isEmpty check and the
                    // polls, leaving nothing to send.
                    if (list.isEmpty()) {
                        break;
                    }
                    MultiTypeHolder holder = MultiTypeHolder.createBus();
                    ConcurrentLinkedQueue sources = AppRegistry.sources;
                    JSONArray appConfigs = new JSONArray();
                    Iterator sourceIterator = AppRegistry.sources.iterator();
                    while (sourceIterator.hasNext()) {
                        InsightInstance instance = (InsightInstance) sourceIterator.next();
                        // Owners are compared by identity, and only the first matching instance is
                        // added; with no match, appConfigs stays empty.
                        if ((instance != null) && (instance.owner == appId)) {
                            appConfigs.put(instance.toJson(LaunchType.JAVA, null));
                            break;
                        }
                    }

                    Payload report = holder.buildPayload(list, appConfigs);
                    if (report != null) {
                        Context context = CrashCore.context;
                        ReportStorage storage = ReportStorage.getInstance();
                        JSONObject payload = report.json;
                        if ((payload != null) && payload.length() > 0) {
                            try {
                                String baseAddr = CrashCore.config.reportUrl;
                                // The payload is written to a file before the upload; status 207
                                // keeps the file, any other status deletes it, and a throw from
                                // the upload leaves it on disk.
                                File file = new File(AdHostUtils.getReportDir(storage.context), "ensure_" + CrashCore.fileSuffix());
                                hg.ReportFiles.writeFile(file, file.getName(), baseAddr, payload);
                                if (ReportClient.upload(baseAddr, payload.toString()).statusCode != 207) {
                                    hg.ReportFiles.deleteFile(file);
                                }
                            } catch (Throwable ignored) {
                                Context errorContext = CrashCore.context;
                            }
                        }
                    }
                    list.clear();
                } catch (Throwable ignored) {
                    list.clear();
                    Context errorContext = CrashCore.context;
                }
            }
        }

        // Reset outside the lock; the field is volatile, so the next flush sees it.
        flushing = false;
    }

}
