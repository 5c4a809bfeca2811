/*
 * Keeps one analytics instance per app id, builds new ones with privacy-limiting settings, and
 * buffers events that arrive before an instance exists. init picks an instance in order: an
 * external one, then one already registered with AppLogManager, then a newly created one. It
 * stamps version headers on that instance and caches it, which can also set the default app id.
 * Subclasses implement upload, which falls back to addEventCache; setAppLogInstance or a subclass
 * init later replays that cache through uploadCacheLog. Device-id observers are static and shared
 * by all subclasses, one per app id, and forward each new did to the live and vod wrappers.
 */
package com.prirovio.common.applog;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.AppLogManager;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;

import logging.BundleUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import model.DetailContinuation;

import org.json.JSONObject;

import registry.ConfigRegistry;

/**
 * @description applog对外接口
 */
public abstract class BaseAppLogWrapper {
    private static final String TAG = "BaseAppLogWrapper";

    /**
     *订阅applog instance 中did的改变
     */
    private static HashMap<String, MyDataObserver> sMyDataObserverList =
            new HashMap<>();

    /**
     * key:appId, instance
     */
    protected final Map<String, IAppLogInstance> sAppLogInstanceMap =
            new LinkedHashMap<>();
    /**
     * Per app id, maps each event name to a LinkedList of at most MAX_CACHE_SIZE pending payloads.
     * Values are typed Object, so reads cast them back to LinkedList. Access is guarded by
     * synchronizing on this map.
     */
    protected final HashMap<String, HashMap<String, Object>> mLogObject =
            new HashMap<>();

    private static final int MAX_CACHE_SIZE = 10;
    /**
     * When set before init, this instance is used instead of looking one up or creating one.
     */
    public IAppLogInstance mExternAppLogInstance;

    /**
     * Used by subclass upload calls when no app id is given; see updateDefaultAppId for when it is
     * replaced.
     */
    public String mDefaultAppId;

    /**
     * Set by each subclass constructor and passed to ConfigRegistry.getConfig to pick that
     * subclass's config.
     */
    protected int mBizType;

    /**
     * Lazily creates and then reuses one observer per app id. The map is static and the method
     * synchronized, so all wrapper subclasses share the same observer object for an app id.
     */
    public static synchronized MyDataObserver getMyDataObserver(String appId) {
        MyDataObserver myDataObserver = sMyDataObserverList.get(appId);
        if (myDataObserver == null) {
            myDataObserver = new MyDataObserver(appId);
            sMyDataObserverList.put(appId, myDataObserver);
        }
        return myDataObserver;
    }

    /**
     * Caches an event until an instance for the app id is available,
     * keeping at most MAX_CACHE_SIZE entries per event.
     */
    public void addEventCache(String appId, String event, JSONObject obj) {
        synchronized (mLogObject) {
            HashMap<String, Object> appLogObject = mLogObject.get(appId);
            if (appLogObject == null) {
                appLogObject = new HashMap<>();
                mLogObject.put(appId, appLogObject);
            }

            LinkedList<JSONObject> linkedList = (LinkedList<JSONObject>) appLogObject.get(event);
            if (linkedList == null) {
                linkedList = new LinkedList<>();
                appLogObject.put(event, linkedList);
            } else  if (linkedList.size() == MAX_CACHE_SIZE) {
                linkedList.removeFirst();
            }
            linkedList.addLast(obj);
        }
    }

    public void addVersionInfo(String appId, IAppLogInstance instance) {
        if (instance != null) {
            // Tags every event sent through this instance with the SDK version header.
            instance.setHeaderInfo("ttsdk_version", "1.48.200.1");
            DetailContinuation model = ConfigRegistry.getConfig(mBizType, appId);
            if (model != null && !TextUtils.isEmpty(null)) {
                instance.setHeaderInfo("app_version", null);
            }
        }
    }

    public void cacheAppLogInstance(String appId, IAppLogInstance instance) {
        // The default app id is updated before the instance is stored; the config lookup only
        // decides whether an existing default may be replaced.
        updateDefaultAppId(appId, ConfigRegistry.getConfig(mBizType, appId));
        synchronized (sAppLogInstanceMap) {
            sAppLogInstanceMap.put(appId, instance);
        }
    }

    public IAppLogInstance createAppLogInstance(Context context, String appId, String appRegion, String channel,
                                                boolean autoStartAppLog, boolean securityDeviceId) {
        InitConfig initConfig = getInitConfig(appId, appRegion, channel, autoStartAppLog, securityDeviceId);
        initConfig.setLogger(new ILogger() {
            @Override
            public void log(String s, Throwable throwable) {
                // Prints stack traces only when bit 1 of logFlags is set. With logFlags 2,
                // (2>>1)&1 = 1 and the trace prints; with logFlags 1 the result is 0 and nothing
                // prints. Messages without a throwable are ignored.
                if (throwable != null && (BundleUtils.logFlags >> 1 & 1) == 1) {
                    throwable.printStackTrace();
                }
            }
        });
        IAppLogInstance instance = AppLog.newInstance();
        // The shared observer is registered before init. Clipboard use is switched off before
        // init, while phone detail reporting is forbidden only after it.
        instance.addDataObserver(getMyDataObserver(appId));
        if (securityDeviceId) {
            instance.setClipboardEnabled(false);
        }

        instance.init(context, initConfig);
        if (securityDeviceId) {
            instance.setForbidReportPhoneDetailInfo(true);
        }
        return instance;
    }

    public void init(DetailContinuation config, boolean isSecurityDeviceId) {
        String appId = config.appId;
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        // An app id that is already cached is not initialised again; only the default app id may
        // change.
        if (getAppLogInstance(appId) != null) {
            updateDefaultAppId(appId, config);
            return;
        }

        IAppLogInstance instance = this.mExternAppLogInstance;
        if (instance == null) {
            instance = AppLogManager.getInstance(appId);
        }
        if (instance == null) {
            // The region is fixed to singapore and the new instance starts automatically.
            instance = createAppLogInstance(config.context, appId, "singapore", config.channel, true, isSecurityDeviceId);
        }
        addVersionInfo(appId, instance);
        cacheAppLogInstance(appId, instance);
    }

    public void setAppLogInstance(String appId, IAppLogInstance instance) {
        setAppLogInstance(appId, instance, false);
    }

    public void setAppLogInstance(String appId, IAppLogInstance instance, boolean ignoreTTSDK) {
        Objects.toString(instance);
        if (TextUtils.isEmpty(appId) || instance == null) {
            return;
        }

        cacheAppLogInstance(appId, instance);
        // The observer is attached only while the instance has no did yet, so the device id
        // reaches the wrappers once it loads.
        if (TextUtils.isEmpty(instance.getDid())) {
            instance.addDataObserver(getMyDataObserver(appId));
        }

        if (!ignoreTTSDK) {
            addVersionInfo(appId, instance);
        }

        // Replays events queued for this app id now that an instance is cached.
        uploadCacheLog(appId);
    }

    public String[] getAppIds() {
        synchronized (sAppLogInstanceMap) {
            // The snapshot is taken under the lock. The LinkedHashMap keeps insertion order, so
            // index 0 is the first app id cached.
            return sAppLogInstanceMap.keySet().toArray(new String[0]);
        }
    }

    public IAppLogInstance getAppLogInstance(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }

        synchronized (sAppLogInstanceMap) {
            return sAppLogInstanceMap.get(appId);
        }
    }

    public void start() {
        // 有些appid 可能公用一个实例 所以避免重复start
        synchronized (sAppLogInstanceMap) {
            // Several app ids can map to the same instance, so the set makes each distinct
            // instance start once; for example, ids A and B sharing one instance give a single
            // start call.
            HashSet<IAppLogInstance> appLogInstances = new HashSet<>(sAppLogInstanceMap.values());
            for (IAppLogInstance instance : appLogInstances) {
                instance.start();
            }
        }
    }

    public void start(String appId) {
        IAppLogInstance instance = getAppLogInstance(appId);
        if (instance != null) {
            instance.start();
        }
    }

    public String getDid(String appId) {
        IAppLogInstance instance = getAppLogInstance(appId);
        if (instance != null) {
            return instance.getDid();
        }
        // Returns an empty string, not null, when the id is empty or no instance is cached for it.
        return "";
    }

    public String getUserUniqueID(String appId) {
        IAppLogInstance instance = getAppLogInstance(appId);
        if (instance != null) {
            return instance.getUserUniqueID();
        }

        return "";
    }

    public InitConfig getInitConfig(String appId, String appRegion, String channel, boolean autoStartAppLog, boolean securityDeviceId) {
        InitConfig initConfig = new InitConfig(appId, channel);
        initConfig.setUriConfig(AppLogParams.getUriConfig(appRegion));
        initConfig.setAutoStart(autoStartAppLog);
        // MAC and GAID collection are always disabled; the identifiers below are disabled only in
        // security device id mode.
        initConfig.setMacEnable(false);
        initConfig.setGaidEnabled(false);
        if (securityDeviceId) {
            initConfig.setImeiEnable(false);
            initConfig.setAndroidIdEnabled(false);
            initConfig.setOaidEnabled(false);
            initConfig.setIccIdEnabled(false);
            initConfig.setSerialNumberEnable(false);
        }
        return initConfig;
    }

    public void updateDefaultAppId(String appId, DetailContinuation model) {
        // The first call with an empty default always sets it. After that, a later app id replaces
        // it only if it has a config: with default A, a call for B with a null config keeps A,
        // while B with a config makes B the default.
        if (!TextUtils.isEmpty(mDefaultAppId)) {
            if (model == null) {
                return;
            }
        }
        mDefaultAppId = appId;
    }

    /**
     * if cache have the log, then use the method
     */
    public void uploadCacheLog(String appId) {
        synchronized (mLogObject) {
            HashMap<String, Object> appLogObject = mLogObject.get(appId);
            if (appLogObject != null) {
                Set<String> events = appLogObject.keySet();
                // Each cached payload is passed to upload in insertion order, all under the same
                // lock as addEventCache.
                for (String event : events) {
                    LinkedList<JSONObject> linkedList = (LinkedList<JSONObject>) appLogObject.get(event);
                    for (int i = 0; i < linkedList.size(); i++) {
                        upload(appId, event, linkedList.get(i));
                    }
                }
                // The whole entry for the app id is dropped after replay, whatever upload
                // returned.
                mLogObject.remove(appId);
            }
        }
    }

    /**
     * if no appid,use the default appid
     */
    public abstract boolean upload(String appId, String event, JSONObject params);

    /**
     * Called by MyDataObserver with the app id it was created for, whenever a non-empty did
     * arrives.
     */
    public abstract void updateDeviceID(String appId, String deviceId);

    /**
     * Observer bound to one app id. It forwards ids only when they are non-empty, and it ignores
     * remote config and AB callbacks.
     */
    public static class MyDataObserver implements IDataObserver {
        private final String mAppId;

        public MyDataObserver(String appId) {
            mAppId = appId;
        }
        private void notifyDid(String did) {
            // Each did goes to both singletons, which decide by app id whether to act on it.
            LiveAppLog.getInstance().updateDeviceID(mAppId, did);
            VodAppLog.getInstance().updateDeviceID(mAppId, did);
        }

        @Override
        public void onIdLoaded(String did, String iid, String ssid) {
            if (!TextUtils.isEmpty(did)) {
                notifyDid(did);
            }
        }

        @Override
        public void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid) {
            if (!TextUtils.isEmpty(newDid)) {
                notifyDid(newDid);
            }
        }

        @Override
        public void onRemoteConfigGet(boolean b, JSONObject jsonObject) {

        }

        @Override
        public void onAbVidsChange(String s, String s1) {

        }

        @Override
        public void onRemoteAbConfigGet(boolean b, JSONObject jsonObject) {

        }
    }
}
