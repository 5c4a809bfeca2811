/*
 * Handles the response to a play request for one episode. On success it decrypts data.list and
 * data.videoInfo with two keys from A.a(), builds a shared DramaInfo and an Episodes list, and
 * copies the episode whose dramaNum equals the requested number into a DramaPlay. The callback
 * gets code 0 with that DramaPlay only when its fileId and playerSign are non-empty and the
 * package field matches the SDK appSecret. Otherwise it gets 5000 for a package mismatch, 1003 for
 * empty fields, 1002 for network or parse failures, or the server's own code and message. A 0
 * result is followed by DramaApi.saveVideoLogs and DramaApi.fetchDramaList.
 */
package app.drama;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.Episodes;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import l.a.g1.f.A;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ef.ImageDecoderRegistry;
import p3.PendingMessages;

public final class DramaPlayCallback extends StringResponseHandler {
    public final DramaApi owner;
    public final Callback callback;
    /**
     * Requested episode number. Values of 0 or below are treated as episode 1 when the response is
     * parsed.
     */
    public final int episodeNum;
    public final int dramaId;

    public DramaPlayCallback(DramaApi dramaApi, Callback callback,
                             int episodeNum, int dramaId) {
        this.owner = dramaApi;
        this.callback = callback;
        this.episodeNum = episodeNum;
        this.dramaId = dramaId;
    }

    @Override
    public void onFailure(Exception exc) {
        PendingMessages.handleFailure();
        Result result = new Result(1002,
                androidx.compose.ui.input.pointer.p_2.j(exc, new StringBuilder("request fail ")));
        callback.result(result);
    }

    @Override
    public void onResponse(Object obj) {
        Result result;
        String responseBody = (String) obj;
        // Copied to a local so it can be defaulted without touching the final field. The defaulted
        // value is also what saveVideoLogs receives.
        int episodeNum = this.episodeNum;
        int dramaId = this.dramaId;
        DramaApi owner = this.owner;
        if (PendingMessages.isSuccess(responseBody)) {
            try {
                // For example, episodeNum 0 or -2 becomes 1, so the first episode is chosen.
                if (episodeNum <= 0) {
                    episodeNum = 1;
                }
                JSONObject dataObj = new JSONObject(responseBody).getJSONObject("data");
                String encryptedList = dataObj.getString("list");
                String encryptedVideoInfo = dataObj.getString("videoInfo");

                // A missing list or videoInfo field makes getString throw, which ends in the 1002
                // catch below.
                String keyA = A.a().c("B");
                String keyB = A.a().c("C");

                String decryptedList = ImageDecoderRegistry.decrypt(encryptedList, keyA, keyB);
                JSONArray episodeArray = new JSONArray(decryptedList);

                DramaPlay dramaPlay = new DramaPlay();
                DramaInfo dramaInfo = new DramaInfo();

                String decryptedVideoInfo = ImageDecoderRegistry.decrypt(encryptedVideoInfo, keyA, keyB);
                JSONObject videoInfo = new JSONObject(decryptedVideoInfo);
                dramaInfo.setVid(videoInfo.optInt("vid", 0));
                dramaInfo.setLanguage(videoInfo.optString("language", ""));
                dramaInfo.setName(videoInfo.optString("name", ""));
                dramaInfo.setDescription(videoInfo.optString("description", ""));
                dramaInfo.setDramaCount(videoInfo.optInt("dramaCount", 0));
                dramaInfo.setIsDubbing(videoInfo.optInt("isDubbing", 0));
                dramaInfo.setCover(videoInfo.optString("cover", ""));
                dramaInfo.setCoverHor(videoInfo.optString("coverHor", ""));
                dramaInfo.setDramaNum(videoInfo.optInt("dramaNum", 0));

                ArrayList<Episodes> episodeList = new ArrayList<>();
                // Normalised by removing spaces and lowering case, then compared below against the
                // appSecret normalised the same way.
                String packageName = videoInfo.optString("package", "").replace(" ", "").toLowerCase();

                for (int i = 0; i < episodeArray.length(); i++) {
                    JSONObject episodeJson = episodeArray.getJSONObject(i);
                    Episodes episode = new Episodes();
                    episode.setDramaNum(episodeJson.optInt("dramaNum", 0));
                    episode.setVid(episodeJson.optInt("vid", 0));
                    episode.setPlayerSign(episodeJson.optString("playerSign", ""));
                    episode.setExpireTime(episodeJson.optLong("expireTime", 0));
                    episode.setSaveTime(System.currentTimeMillis());
                    episode.setFileId(episodeJson.optString("fileId", ""));
                    episode.setLanguage(episodeJson.optString("language", ""));
                    episode.setDramaInfo(dramaInfo);
                    // Every parsed episode goes into the list, not only the requested one, so the
                    // whole drama is saved when saving happens.
                    episodeList.add(episode);

                    // The loop has no break, so it reads every episode. If several share the
                    // requested number, the last one's fields end up in dramaPlay; if none
                    // matches, nothing is copied.
                    if (episode.getDramaNum() == episodeNum) {
                        dramaPlay.setDramaNum(episode.getDramaNum());
                        dramaPlay.setFileId(episode.getFileId());
                        dramaPlay.setExpireTime(episode.getExpireTime());
                        dramaPlay.setSaveTime(episode.getSaveTime());
                        dramaPlay.setPlayerSign(episode.getPlayerSign());
                        dramaPlay.setDramaCount(dramaInfo.getDramaCount());
                        dramaPlay.setVid(episode.getVid());
                        dramaPlay.setName(dramaInfo.getName());
                        dramaPlay.setDescription(dramaInfo.getDescription());
                        dramaPlay.setLanguage(dramaInfo.getLanguage());
                        dramaPlay.setCover(dramaInfo.getCover());
                        dramaPlay.setCoverHor(dramaInfo.getCoverHor());
                        dramaPlay.setIsDubbing(dramaInfo.getIsDubbing());
                    }
                }

                // The fields are checked before the package, so a missing episode reports 1003
                // even when the package also mismatches.
                if (!PendingMessages.isEmpty(dramaPlay.getFileId()) &&
                        !PendingMessages.isEmpty(dramaPlay.getPlayerSign())) {

                    // 校验 package name
                    String expectedPackage = JowoSdk.getInstance()
                            .appSecret.replace(" ", "").toLowerCase();
                    if (packageName.equals(expectedPackage)) {
                        // A matching package with no application still returns 0; only the
                        // timestamp under key "b" and the DramaSaveTask save are skipped.
                        if (JowoSdk.application != null) {
                            long now = System.currentTimeMillis();
                            PrefsUtils.getInstance().prefs.edit().putLong("b", now).apply();

                            ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
                            // The save is queued on a fresh single-thread executor that is shut
                            // down at once, so it runs after this method returns.
                            saveExecutor.execute(new mi.DramaSaveTask(2, episodeList));
                            saveExecutor.shutdown();
                        }

                        result = new Result<>(0, "OK", dramaPlay);
                    } else {
                        // package 不匹配
                        result = new Result<>(5000, " 包名不支持");
                    }
                } else {
                    // fileId/playerSign 为空
                    result = new Result<>(1003, " 返回的数据 fileId 或 playsign 是空");
                }
            } catch (Exception e) {
                // Anything thrown while parsing is reported here as a 1002 result.
                callback.result(new Result<>(1002,
                        androidx.compose.ui.input.pointer.p_2.j(e, new StringBuilder("request fail "))));
                // Returning here keeps the callback to one call and skips the follow-up requests.
                return;
            }
            callback.result(result);
            // The follow-up calls run after the caller has the result.
            if (result.getCode() == 0) {
                // Uses the defaulted episode number, so a request for episode 0 logs episode 1.
                DramaApi.saveVideoLogs(dramaId, episodeNum);
                DramaApi.fetchDramaList(owner, dramaId);
            }
        } else {
            try {
                JSONObject jSONObject2 = new JSONObject(responseBody);
                String optString = jSONObject2.optString("message", "");
                int optInt = jSONObject2.optInt("code", 0);
                // Non-success bodies forward the server's code and message. A body that is not
                // JSON becomes 1002 with the parser's message.
                callback.result(new Result(optInt, optString));
            } catch (JSONException e2) {
                result = new Result(1002, "request fail " + e2.getMessage());
                callback.result(result);
            }
        }
    }
}
