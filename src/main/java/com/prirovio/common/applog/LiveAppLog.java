/*
 * Routes live-streaming analytics through one shared instance registered under a fixed live app
 * id, whatever app id the caller initialises. init maps the caller's app id to that shared
 * instance, tags it with an app id header and replays events cached for that id. upload resolves
 * the app id, falling back to the default, and caches the event when no instance exists yet.
 * Otherwise it enriches the event with the data set through setAppLogCustomData, all cached app
 * ids and the main did.
 */
package com.prirovio.common.applog;

import android.text.TextUtils;

import com.bytedance.applog.AppLogManager;
import com.bytedance.applog.IAppLogInstance;

import logging.BundleUtils;

import java.util.Arrays;

import model.DetailContinuation;

import org.json.JSONException;
import org.json.JSONObject;

import registry.ConfigRegistry;

/**
 * @description 订阅APPLOG，维护appId与instance之间的映射
 */
public class LiveAppLog extends BaseAppLogWrapper {
    private static final String TAG = "LiveAppLog";
    private static final String SECOND_APP_VALUE = "second_app";
    private static final String SECOND_APP_ID_KEY = "second_appid";
    private static final String SECOND_APP_NAME_KEY = "second_appname";
    private static final String SECOND_APP_SPECIAL_KEY = "params_for_special";
    private static final String SECOND_APP_PRODUCT_TYPE_KEY = "product_type";
    private static final String SECOND_APP_PREFIX = "second_app_";

    private LiveAppLog() {
        // Business type 4 selects this wrapper's entries when ConfigRegistry is queried.
        mBizType = 4;
    }

    private static final String BYTE_PLUS_LIVE_APPID = "YOUR_LIVE_APP_ID";
    /**
     * A static lock guards mCustomLogJsonObject, which setAppLogCustomData replaces as a whole.
     */
    private static Object mCustomLogLock = new Object();
    private static JSONObject mCustomLogJsonObject = new JSONObject();

    private static final String TTSDK_TOB_CUSTOM = "ttsdk_tob_custom";

    /**
     * The holder class creates the singleton on the first getInstance call, and class
     * initialisation makes that construction thread-safe.
     */
    public static final class InstanceHolder {
        static final LiveAppLog sInstance = new LiveAppLog();

        private InstanceHolder() {
        }
    }

    public static LiveAppLog getInstance() {
        return InstanceHolder.sInstance;
    }

    @Override
    public boolean upload(String appId, String event, JSONObject params) {
        // An empty app id falls back to mDefaultAppId; if both are empty, the event is dropped and
        // false is returned.
        if (TextUtils.isEmpty(appId)) {
            if (TextUtils.isEmpty(mDefaultAppId)) {
                BundleUtils.w(TAG, "upload， mDefaultAppId is empty.");
                return false;
            }
            appId = mDefaultAppId;
        }

        IAppLogInstance instance = getAppLogInstance(appId);
        if (instance != null) {
            if (params == null) {
                params = new JSONObject();
            }
            params = addCustomLog(appId, params);
            instance.onEventV3(event, params);
        } else {
            // With no instance yet, the event is queued for uploadCacheLog, up to ten per event
            // name, and false is returned.
            addEventCache(appId, event, params);
            BundleUtils.w(TAG, "upload but instance is null.");
            return false;
        }
        return true;
    }

    public void setAppLogCustomData(JSONObject params) {
        synchronized (mCustomLogLock) {
            mCustomLogJsonObject = params;
        }
    }

    private JSONObject addCustomLog(String srcAppId, JSONObject params) {
        try {
            JSONObject json;
            synchronized (mCustomLogLock) {
                if (mCustomLogJsonObject != null && mCustomLogJsonObject.length() > 0) {
                    // The copy goes through a string round trip, so the per-event ttsdk_appid key
                    // never lands in the shared custom object.
                    json = new JSONObject(mCustomLogJsonObject.toString());
                } else {
                    json = new JSONObject();
                }
            }

            json.put("ttsdk_appid", srcAppId);
            // Custom data is nested as a JSON string, for example {"ttsdk_appid":"A"} when no
            // custom data is set.
            params.put(TTSDK_TOB_CUSTOM, json.toString());

            // With ids A and B cached, ttsdk_appids becomes "[A, B]". Index 0 below cannot fail,
            // because upload only calls this after finding a cached instance.
            params.put("ttsdk_appids", Arrays.toString(getAppIds()));
            params.put("ttsdk_main_did", getDid(getAppIds()[0]));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void init(DetailContinuation model, boolean isSecurityDeviceId) {
        String appId = model.appId;
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        if (getAppLogInstance(appId) != null) {
            updateDefaultAppId(appId, model);
            return;
        }
        // Every app id shares the instance of the fixed live app id, so all cached app ids map to
        // one object and start() starts it once.
        IAppLogInstance instance = AppLogManager.getInstance(BYTE_PLUS_LIVE_APPID);
        if (instance == null) {
            instance = createAppLogInstance(model.context, BYTE_PLUS_LIVE_APPID, "singapore", model.channel, true, isSecurityDeviceId);
        } else {
            instance.addDataObserver(BaseAppLogWrapper.getMyDataObserver(BYTE_PLUS_LIVE_APPID));
        }

        // The header holds the app id of the most recent init, since each init overwrites it.
        instance.setHeaderInfo("ttsdk_appid", appId);
        instance.setHeaderInfo("ttsdk_version", "1.48.200.1");

        cacheAppLogInstance(appId, instance);
        uploadCacheLog(appId);
    }

    @Override
    public void updateDeviceID(String appId, String deviceId) {
        // Only dids from the shared live instance's observer count; each cached app id is then
        // reported to ConfigRegistry.
        if(!sAppLogInstanceMap.isEmpty()){
            if(TextUtils.equals(appId, BYTE_PLUS_LIVE_APPID)){
                for (String id : getAppIds()){
                    ConfigRegistry.onDeviceIdUpdated(id);
                }
            }
        }
    }
}
