/*
 * Turns a tag-list response body into a Result for the stored Callback. Success bodies are read as
 * data.list, one TagInfo per element, and reported as code 0 with a TagListResponse. Other bodies
 * forward the server's code and message. Network failures and unreadable bodies give code 1002.
 */
package app.drama;

import j.drama.play.jowosdk.entity.response.TagInfo;
import j.drama.play.jowosdk.entity.response.TagListResponse;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p3.PendingMessages;

public final class TagListCallback extends StringResponseHandler {
    public final Callback callback;

    public TagListCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        PendingMessages.handleFailure();
        Result result = new Result(1002,
                androidx.compose.ui.input.pointer.p_2.j(e, new StringBuilder("request fail ")));
        callback.result(result);
    }

    @Override
    public void onResponse(Object obj) {
        String str = (String) obj;
        Result result;
        if (PendingMessages.isSuccess(str)) {
            try {
                JSONArray jsonArray = new JSONObject(str).getJSONObject("data").getJSONArray("list");
                ArrayList<TagInfo> arrayList = new ArrayList<>();
                TagListResponse response = new TagListResponse(arrayList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemJson = jsonArray.getJSONObject(i);
                    // Missing numeric fields become 0 and missing text fields an empty string.
                    // Only a missing data or list object, or a non-object element, fails the
                    // parse.
                    int optInt = itemJson.optInt("tagTypeId", 0);
                    String optString = itemJson.optString("tagName");
                    String optString2 = itemJson.optString("language");
                    int optInt2 = itemJson.optInt("tagId", 0);
                    // Values are passed as tagId, language, tagName, tagTypeId, which differs from
                    // the order they are read above.
                    TagInfo tagInfo = new TagInfo(optInt2, optString2, optString, optInt);
                    arrayList.add(tagInfo);
                }
                // Built after the loop, so one failing element turns the whole response into a
                // 1002 result with no partial list.
                result = new Result(0, "OK", response);
            } catch (Exception e) {
                result = new Result(1002,
                        androidx.compose.ui.input.pointer.p_2.j(e, new StringBuilder("request fail ")));
                callback.result(result);
                // The return keeps the callback to a single call.
                return;
            }
            callback.result(result);
        } else {
            try {
                JSONObject jSONObject = new JSONObject(str);
                String optString2 = jSONObject.optString("message", "");
                // A missing code field gives 0, the same code that success uses.
                int optInt3 = jSONObject.optInt("code", 0);
                callback.result(new Result(optInt3, optString2));
            } catch (JSONException e2) {
                result = new Result(1002, "request fail " + e2.getMessage());
                callback.result(result);
            }
        }
    }
}
