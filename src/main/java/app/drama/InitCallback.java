/*
 * Finishes SDK initialisation from the init response. A successful body yields data.token and
 * data.userId. The token goes into JowoSdk.getInstance().token, both values are stored through
 * PrefsUtils under "ut" and "uid", and the callback receives code 0 with an InitResponse carrying
 * only the user id. Other bodies forward the server's code and message, and network failures or
 * malformed JSON report 1002.
 */
package app.drama;

import de.InitResultHandler;

import j.drama.play.jowosdk.entity.response.InitResponse;
import j.drama.play.jowosdk.sdk.Result;

import org.json.JSONException;
import org.json.JSONObject;

import p3.PendingMessages;

public final class InitCallback extends StringResponseHandler {
    public final InitResultHandler callback;

    public InitCallback(InitResultHandler callback) {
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
            // Only JSONException is caught, so any other exception thrown while storing the values
            // leaves onResponse instead of reaching the callback.
            try {
                JSONObject jSONObject = new JSONObject(str).getJSONObject("data");
                // optString returns an empty string for a missing key, so a response without token
                // or userId still succeeds and stores empty values.
                String optString = jSONObject.optString("token");
                String optString2 = jSONObject.optString("userId");
                InitResponse initResponse = new InitResponse();
                initResponse.setUserId(optString2);
                JowoSdk sdk = JowoSdk.getInstance();
                sdk.token = optString;
                PrefsUtils.getInstance().putString2("ut", optString);
                PrefsUtils.getInstance().putString2("uid", optString2);
                callback.result(new Result(0, "OK", initResponse));
            } catch (JSONException e) {
                result = new Result(1002, "request fail " + e.getMessage());
                callback.result(result);
            }
        } else {
            try {
                JSONObject jSONObject2 = new JSONObject(str);
                String optString3 = jSONObject2.optString("message", "");
                int optInt = jSONObject2.optInt("code", 0);
                callback.result(new Result(optInt, optString3));
            } catch (JSONException e2) {
                result = new Result(1002, "request fail " + e2.getMessage());
                callback.result(result);
            }
        }
    }
}
