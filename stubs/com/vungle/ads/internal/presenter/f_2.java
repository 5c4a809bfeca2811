/* Stand-in for the Vungle ads SDK's internal ad presenter (obfuscated f_2; the SDK is not served here): the shared
 * dismiss listener's other branch hands it its closed dialog. No Vungle ad shows here, so it does nothing. */
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class f_2 {
    public static void b(f_2 presenter, DialogInterface dialog) {
    }
}
