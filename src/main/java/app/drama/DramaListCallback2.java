/*
 * Response handler with no caller-facing callback, whose behaviour is set by kind. Kind 0, as used
 * by ActivityTracker, ignores response bodies. Any other kind decrypts data.list and
 * data.videoInfo with two keys from A.a() and builds a DramaInfo and an Episodes list from them.
 * It stores the episodes through a background DramaSaveTask only when JowoSdk.application is set
 * and the package field matches the SDK appSecret. Failures in every kind only call
 * PendingMessages.handleFailure.
 */
package app.drama;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.Episodes;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import l.a.g1.f.A;

import ef.ImageDecoderRegistry;
import p3.PendingMessages;

public final class DramaListCallback2 extends StringResponseHandler {
    public final int kind;
    public DramaListCallback2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (kind) {
            case 0:
                PendingMessages.handleFailure();
                break;
            default:
                PendingMessages.handleFailure();
                break;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        switch (kind) {
            case 0:
                String str = (String) obj;
                break;
            default:
                String responseBody = (String) obj;
                // A body that is not a success is dropped without any report.
                if (!PendingMessages.isSuccess(responseBody)) return;

                try {
                    org.json.JSONObject dataObj = new org.json.JSONObject(responseBody).getJSONObject("data");
                    String encryptedList = dataObj.getString("list");
                    String encryptedVideoInfo = dataObj.getString("videoInfo");

                    // One key pair decrypts both the list and the video info. getString throws if
                    // either field is missing, which ends in the silent catch below.
                    String keyA = A.a().c("B");
                    String keyB = A.a().c("C");

                    String decryptedList = ImageDecoderRegistry.decrypt(encryptedList, keyA, keyB);
                    org.json.JSONArray episodeArray = new org.json.JSONArray(decryptedList);

                    DramaInfo dramaInfo = new DramaInfo();
                    String decryptedVideoInfo = ImageDecoderRegistry.decrypt(encryptedVideoInfo, keyA, keyB);
                    org.json.JSONObject videoInfoJson = new org.json.JSONObject(decryptedVideoInfo);
                    dramaInfo.setVid(videoInfoJson.optInt("vid", 0));
                    dramaInfo.setLanguage(videoInfoJson.optString("language", ""));
                    dramaInfo.setName(videoInfoJson.optString("name", ""));
                    dramaInfo.setDescription(videoInfoJson.optString("description", ""));
                    dramaInfo.setDramaCount(videoInfoJson.optInt("dramaCount", 0));
                    dramaInfo.setIsDubbing(videoInfoJson.optInt("isDubbing", 0));
                    dramaInfo.setDramaNum(videoInfoJson.optInt("dramaNum", 0));
                    dramaInfo.setCover(videoInfoJson.optString("cover", ""));
                    dramaInfo.setCoverHor(videoInfoJson.optString("coverHor", ""));

                    ArrayList<Episodes> episodeList = new ArrayList<>();
                    for (int i = 0; i < episodeArray.length(); i++) {
                        org.json.JSONObject episodeJson = episodeArray.getJSONObject(i);
                        Episodes episode = new Episodes();
                        episode.setDramaNum(episodeJson.optInt("dramaNum", 0));
                        episode.setVid(episodeJson.optInt("vid", 0));
                        episode.setPlayerSign(episodeJson.optString("playerSign", ""));
                        episode.setExpireTime(episodeJson.optLong("expireTime", 0));
                        // saveTime is stamped on each episode as it is parsed, not taken from the
                        // server, so entries from one response may differ slightly.
                        episode.setSaveTime(System.currentTimeMillis());
                        episode.setFileId(episodeJson.optString("fileId", ""));
                        episode.setLanguage(episodeJson.optString("language", ""));
                        // Every episode refers to the same DramaInfo instance.
                        episode.setDramaInfo(dramaInfo);
                        episodeList.add(episode);
                    }

                    // Spaces are removed and case is lowered on both sides before comparing, so a
                    // package value of "Ab C" matches an appSecret of "abc".
                    String packageName = videoInfoJson.optString("package", "").replace(" ", "").toLowerCase();

                    if (JowoSdk.application != null && packageName.equals(JowoSdk.getInstance()
                            .appSecret.replace(" ", "").toLowerCase())) {
                        long now = System.currentTimeMillis();
                        // The current wall-clock time is stored under preference key "b" before
                        // the save is queued.
                        PrefsUtils.getInstance().prefs.edit().putLong("b", now).apply();

                        // A new single-thread executor is created for each response. Calling
                        // shutdown right after execute lets the queued save finish and then ends
                        // the thread, without waiting for it here.
                        ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
                        saveExecutor.execute(new mi.DramaSaveTask(1, episodeList));
                        saveExecutor.shutdown();
                    }
                } catch (Exception e) {
                    // 静默失败
                }
                break;
        }
    }
}
