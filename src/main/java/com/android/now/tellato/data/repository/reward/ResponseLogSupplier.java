/*
 * Returns a captured string as log text on demand. Only selectors 5 and 11 decorate it as response
 * data; every other value, including ones outside 0 to 12, returns the string unchanged.
 */
package com.android.now.tellato.data.repository.reward;

import kotlin.jvm.functions.Function0;

public final class ResponseLogSupplier implements Function0 {
    public final String text;
    public final int reversePositive;

    /**
     * The text is the first argument and the selector the second. The text may be null, and the
     * plain branches then return null.
     */
    public ResponseLogSupplier(String str, int i) {
        this.reversePositive = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.reversePositive) {
            case 0:
                return this.text;
            case 1:
                return this.text;
            case 2:
                return this.text;
            case 3:
                return this.text;
            case 4:
                return this.text;
            case 5:
                // The text goes to a_2.n between a "响应数据:\n " prefix and a "\n" suffix. Case 11
                // below does the same, so change the two together to keep response logs
                // consistent.
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.n("响应数据:\n ", this.text, "\n");
            case 6:
                return this.text;
            case 7:
                return this.text;
            case 8:
                return this.text;
            case 9:
                return this.text;
            case 10:
                return this.text;
            case 11:
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.n("响应数据:\n ", this.text, "\n");
            case 12:
                return this.text;
            default:
                return this.text;
        }
    }
}
