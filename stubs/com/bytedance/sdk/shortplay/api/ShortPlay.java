/* Stand-in for the ShortPlay content SDK (com.bytedance.sdk.shortplay), which no registry serves. */
package com.bytedance.sdk.shortplay.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/** A drama as the SDK hands it out. */
public class ShortPlay {
    public long id;
    public String title;
    public String desc;
    public String coverImage;
    public int total;
    public int progressState;
    public String language;
    public boolean isCollected;
    public List<ShortPlayCategory> categories = new ArrayList<>();

    public static class ShortPlayCategory {
        public final long id;
        public final String name;

        public ShortPlayCategory(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** Reads the fields the SDK's JSON form carries; "category" maps ids to names. */
    public static ShortPlay createFromJSON(String source, JSONObject json) {
        ShortPlay play = new ShortPlay();
        play.id = json.optLong("shortplay_id");
        play.title = json.optString("title");
        play.desc = json.optString("desc");
        play.coverImage = json.optString("cover_image");
        play.total = json.optInt("total");
        play.progressState = json.optInt("progress_state");
        play.language = json.optString("language");
        JSONObject category = json.optJSONObject("category");
        if (category != null) {
            for (Iterator<String> keys = category.keys(); keys.hasNext(); ) {
                String key = keys.next();
                play.categories.add(new ShortPlayCategory(Long.parseLong(key), category.optString(key)));
            }
        }
        return play;
    }

    @Override
    public String toString() {
        return "ShortPlay(id=" + id + ", title=" + title + ", total=" + total + ", language=" + language + ")";
    }
}
