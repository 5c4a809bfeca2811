/*
 * Singleton wrapper for upload analytics that uses the base init unchanged, with business type 8.
 * upload sends an event through the instance cached for the given or default app id. Unlike
 * LiveAppLog, it neither enriches nor caches events, and it returns true even when no instance is
 * found. Device id updates are ignored.
 */
package com.prirovio.common.applog;

import android.text.TextUtils;

import com.bytedance.applog.IAppLogInstance;

import logging.BundleUtils;

import model.DetailContinuation;

import org.json.JSONObject;

public class UploadAppLog extends BaseAppLogWrapper {
    private static final String TAG = "UploadAppLog";
    /**
     * This is separate from the base field of the same name; the base init reads the base one.
     */
    public IAppLogInstance mExternAppLogInstance;

    private UploadAppLog() {
        mBizType = 8;
    }

    public static final class InstanceHolder {
        static final UploadAppLog sInstance = new UploadAppLog();

        private InstanceHolder() {
        }
    }

    public static UploadAppLog getInstance() {
        return InstanceHolder.sInstance;
    }

    @Override
    public boolean upload(String appId, String event, JSONObject params) {
        if (TextUtils.isEmpty(appId)) {
            if (TextUtils.isEmpty(mDefaultAppId)) {
                BundleUtils.w(TAG, "upload， mDefaultAppId is empty.");
                return false;
            }
            appId = mDefaultAppId;
        }

        IAppLogInstance instance = getAppLogInstance(appId);
        if (instance != null) {
            // params are passed on as given, including null.
            instance.onEventV3(event, params);
        } else {
            BundleUtils.w(TAG, "upload but instance is null.");
        }
        return true;
    }

    @Override
    public void init(DetailContinuation config, boolean isSecurityDeviceId) {
        super.init(config, isSecurityDeviceId);
    }

    @Override
    public void updateDeviceID(String appId, String deviceId) {

    }
}
