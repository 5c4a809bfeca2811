/* Stand-in for ByteRTC's native base log (com.bytertc.volcbaselog, not served by a registry): the lines
 * go to Android's log under "VolcBaseLog". */
package com.bytertc.volcbaselog;

public final class VolcBaseLogNative {
    public static void writeLogContent(long handle, int level, String content) {
        android.util.Log.println(android.util.Log.INFO, "VolcBaseLog", String.valueOf(content));
    }
}
