/*
 * Builds and sends the SDK's drama-list and play-log requests, and turns a drama-list response
 * string into a Result for a Callback. Both request methods post a JSON body to a base address
 * from AppBootstrap.resolveHuCode() plus an endpoint path, through RequestExecutor, and hand the
 * reply to a DialogUtils handler. parseDramaList needs no network: it reads a response string
 * already fetched and calls the callback exactly once. On success the callback gets code 0 with a
 * PageResult of DramaInfo. A JSON error gives code 1002, and a server-side failure gives the
 * response's own code and message.
 */
package app.drama;

import callbacks.DialogUtils;

import http.MediaTypes;

import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.TagInfo;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.PendingMessages;

public final class DramaApi {

    public static DramaApi instance;

    /**
     * Lazily creates the shared instance with double-checked locking, so the lock is taken only
     * while the instance is still null.
     */
    public static DramaApi getInstance() {
        if (instance == null) {
            synchronized (DramaApi.class) {
                if (instance == null) {
                    instance = new DramaApi();
                }
            }
        }
        return instance;
    }

    /**
     * The api argument is not read; only vid goes into the JSON body. The reply goes to an
     * EpisodeListHandler built with kind 1, not to a caller callback.
     */
    public static void getDramaList(DramaApi api, int vid) {
        JSONObject data = new JSONObject();
        // JSONObject.put only throws here for non-finite numbers, so the empty catch leaves the
        // body as built so far.
        try {
            data.put("vid", vid);
        } catch (JSONException e) {
        }
        StringBuilder sb = new StringBuilder();
        AppBootstrap.getInstance();
        // The endpoint path is appended directly, so the resolved base must already end with a
        // separator for the address to be well formed.
        sb.append(AppBootstrap.resolveHuCode());
        sb.append("SdkVideoCenter/getVideoDramaList");
        TextRequest request = new TextRequest(sb.toString(), data.toString(), MediaTypes.parse("application/json; charset=utf-8"));
        DialogUtils handler = new EpisodeListHandler(1);
        new RequestExecutor(request).execute(handler);
    }

    /**
     * Reports that playback of an episode ended. The reply goes to NoopHandler(1), so nothing
     * reads the server's answer.
     */
    public static void playEndLog(int vid, int dramaNum) {
        JSONObject data = new JSONObject();
        try {
            data.put("vid", vid);
            // Episode numbers above 1 are sent as JSON numbers, while 1, 0 or negatives are sent
            // as the string "1". For example, dramaNum 3 gives "dramaNum":3, and dramaNum 0 gives
            // "dramaNum":"1".
            if (dramaNum > 1) {
                data.put("dramaNum", dramaNum);
            } else {
                data.put("dramaNum", "1");
            }
        } catch (JSONException e) {
        }
        StringBuilder sb = new StringBuilder();
        AppBootstrap.getInstance();
        sb.append(AppBootstrap.resolveHuCode());
        sb.append("SdkUser/saveUserVideoLogs");
        TextRequest request = new TextRequest(sb.toString(), data.toString(), MediaTypes.parse("application/json; charset=utf-8"));
        DialogUtils handler = new NoopHandler(1);
        new RequestExecutor(request).execute(handler);
    }

    public static void parseDramaList(String res, Callback callback) {
        Result result;
        // PendingMessages.isSuccess decides the branch. Only the success branch requires a "data"
        // object holding a "list" array.
        if (PendingMessages.isSuccess(res)) {
            try {
                JSONObject json = new JSONObject(res);
                JSONObject data = json.getJSONObject("data");
                JSONArray listArr = data.getJSONArray("list");
                // optInt gives 0 when "count" is missing, so a reply without it still succeeds
                // with a total of 0.
                int totalCount = data.optInt("count");
                ArrayList<DramaInfo> videoInfoList = new ArrayList<>();
                PageResult<DramaInfo> result2 = new PageResult<>();
                result2.setTotalCount(totalCount);
                result2.setList(videoInfoList);
                for (int i = 0; i < listArr.length(); i++) {
                    DramaInfo videoInfo = new DramaInfo();
                    JSONObject json2 = listArr.getJSONObject(i);
                    videoInfo.setVid(json2.optInt("vid"));
                    videoInfo.setLanguage(json2.optString("language"));
                    videoInfo.setName(json2.optString("name"));
                    videoInfo.setDescription(json2.optString("description"));
                    videoInfo.setCover(json2.optString("cover"));
                    videoInfo.setCoverHor(json2.optString("coverHor"));
                    videoInfo.setDramaCount(json2.optInt("dramaCount"));
                    videoInfo.setIsDubbing(json2.optInt("isDubbing"));
                    JSONArray tagInfos = json2.optJSONArray("tagInfos");
                    ArrayList<TagInfo> tagInfoList = new ArrayList<>();
                    // A missing or non-array "tagInfos" yields null, the loop body never runs, and
                    // the drama gets an empty tag list rather than null.
                    for (int j = 0; tagInfos != null && j < tagInfos.length(); j++) {
                        JSONObject json3 = tagInfos.getJSONObject(j);
                        // Missing tag fields become 0 for the ids and "" for the strings, so a
                        // malformed tag entry still produces a TagInfo.
                        tagInfoList.add(new TagInfo(json3.optInt("tagId", 0), json3.optString("tagLanguage"), json3.optString("tagName"), json3.optInt("typeId", 0)));
                    }
                    videoInfo.setTagInfos(tagInfoList);
                    videoInfoList.add(videoInfo);
                }
                result = new Result(0, "OK", result2);
            } catch (JSONException e) {
                result = new Result(1002, "request fail " + e.getMessage());
            }
        } else {
            // A failed reply is still parsed for its own "code" and "message". If those are
            // absent, the callback gets code 0 with an empty message even though the request
            // failed.
            try {
                JSONObject json4 = new JSONObject(res);
                String message = json4.optString("message", "");
                int code = json4.optInt("code", 0);
                result = new Result(code, message);
            } catch (JSONException e2) {
                result = new Result(1002, "request fail " + e2.getMessage());
            }
        }
        callback.result(result);
    }
}
