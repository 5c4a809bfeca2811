/* Stand-in for the ShortPlay content SDK (com.bytedance.sdk.shortplay), which no registry serves. */
package com.bytedance.sdk.shortplay.api;

/** One episode of a ShortPlay (1-based index). */
public class EpisodeData {
    public final int index;
    public long id;
    public String vid;

    public EpisodeData(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "EpisodeData(index=" + index + ")";
    }
}
