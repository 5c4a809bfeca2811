/*
 * Turns the HTTP reply of a drama-list request into a Result passed to a Callback.
 * StringResponseHandler supplies the body as a String. onFailure covers transport errors with code
 * 1002. onSuccess either forwards the server's own code and message, or builds a PageResult of
 * DramaInfo and reports code 0. Each path calls the callback exactly once. Unlike
 * DramaApi.parseDramaList, this parser requires "count", reads each item's "dramaNum" and does not
 * read tags.
 */
package app.drama;

import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.PendingMessages;

public final class DramaListCallback extends StringResponseHandler {
    public final Callback callback;

    public DramaListCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception exception) {
        PendingMessages.logFailure();
        Result result = new Result(1002, androidx.compose.ui.input.pointer.p_2.j(exception, new StringBuilder("request fail ")));
        this.callback.result(result);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast relies on parseResponse from StringResponseHandler having produced the body
        // text.
        String response = (String) obj;
        boolean success = PendingMessages.isSuccess(response);
        Callback callback = this.callback;
        if (!success) {
            // A reply judged unsuccessful is reported with the server's "code" (0 if absent) and
            // "message" ("" if absent). If it is not JSON at all, it is reported as 1002.
            try {
                JSONObject jsonObject = new JSONObject(response);
                String message = jsonObject.optString("message", "");
                int code = jsonObject.optInt("code", 0);
                callback.result(new Result(code, message));
                return;
            } catch (JSONException e) {
                callback.result(new Result(1002, "request fail " + e.getMessage()));
                return;
            }
        }
        // The callback never sees this PageResult if any later step throws, because the catch
        // below reports 1002 and returns first.
        PageResult pageResult = new PageResult<>();
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            // count and list are both required here. A parse error ends in a failure result
            // below.
            pageResult.setTotalCount(data.getInt("count"));
            JSONArray list = data.getJSONArray("list");
            ArrayList<DramaInfo> dramaList = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                DramaInfo dramaInfo = new DramaInfo();
                JSONObject item = list.getJSONObject(i);
                // Every per-item field has a default (0 or ""), so only a non-object entry in
                // "list" can make the item loop fail.
                dramaInfo.setIsDubbing(item.optInt("isDubbing", 0));
                dramaInfo.setDramaCount(item.optInt("dramaCount", 0));
                dramaInfo.setVid(item.optInt("vid", 0));
                dramaInfo.setName(item.optString("name", ""));
                dramaInfo.setDescription(item.optString("description", ""));
                dramaInfo.setLanguage(item.optString("language", ""));
                dramaInfo.setCover(item.optString("cover", ""));
                dramaInfo.setCoverHor(item.optString("coverHor", ""));
                dramaInfo.setDramaNum(item.optInt("dramaNum", 0));
                dramaList.add(dramaInfo);
            }
            pageResult.setList(dramaList);
        } catch (JSONException e) {
            callback.result(new Result(1002, "request fail " + e.getMessage()));
            return;
        }
        // Reported as code 0 "OK" once parsing completes.
        callback.result(new Result(0, "OK", pageResult));
    }
}
