/*
 * Turns a block-list response body into a Result for the stored Callback. A body accepted by
 * PendingMessages.isSuccess is read as data.list, one BlockInfo per element, and reported as code
 * 0 with a BlockInfoResponse. Other bodies report the server's own code and message. Network
 * failures and unreadable bodies report code 1002.
 */
package app.drama;

import j.drama.play.jowosdk.entity.response.BlockInfo;
import j.drama.play.jowosdk.entity.response.BlockInfoResponse;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p3.PendingMessages;

public final class BlockListCallback extends StringResponseHandler {
    public final Callback callback;

    public BlockListCallback(Callback callback) {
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
                ArrayList<BlockInfo> arrayList = new ArrayList<>();
                BlockInfoResponse response = new BlockInfoResponse(arrayList);
                JSONArray jsonArray = new JSONObject(str).getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemJson = jsonArray.getJSONObject(i);
                    // optInt and optString tolerate missing fields: a missing blockId gives 0 and
                    // a missing text field gives an empty string. Only a missing data or list
                    // object, or a non-object element, fails the parse.
                    int optInt = itemJson.optInt("blockId", 0);
                    BlockInfo blockInfo = new BlockInfo();
                    blockInfo.setBlockId(optInt);
                    blockInfo.setBlockName(itemJson.optString("blockName"));
                    blockInfo.setName(itemJson.optString("name"));
                    blockInfo.setLanguage(itemJson.optString("language"));
                    arrayList.add(blockInfo);
                }
                // The result is built only after the whole loop, so one bad element fails the
                // entire response with 1002 instead of returning a partial list.
                result = new Result(0, "OK", response);
            } catch (Exception e) {
                result = new Result(1002,
                        androidx.compose.ui.input.pointer.p_2.j(e, new StringBuilder("request fail ")));
                callback.result(result);
                // Returning here keeps the callback to exactly one call per response.
                return;
            }
            callback.result(result);
        } else {
            try {
                JSONObject jSONObject = new JSONObject(str);
                String optString = jSONObject.optString("message", "");
                // A body without a code field reports 0, the same code used for success.
                int optInt2 = jSONObject.optInt("code", 0);
                callback.result(new Result(optInt2, optString));
            } catch (JSONException e2) {
                result = new Result(1002, "request fail " + e2.getMessage());
                callback.result(result);
            }
        }
    }
}
