/*
 * Builds an unlock log line on demand from the shared device and user ids plus three values
 * captured at construction. It appends them in a fixed order, then a space and the last
 * number.
 */
package com.android.now.tellato.data.repository.reward;

import com.android.now.shortdrama.data.repository.network.UserInitRepository;

import kotlin.jvm.functions.Function0;


public final class UnlockLog implements Function0 {
    public final int reversePositive;
    public final String correlationId;
    public final int firstNumber;
    public final int secondNumber;

    /**
     * The constructor takes the branch selector last (i3), while the fields list it first; keep
     * that order when adding call sites.
     */
    public UnlockLog(String correlationId, int i, int i2, int i3) {
        this.reversePositive = i3;
        this.correlationId = correlationId;
        this.firstNumber = i;
        this.secondNumber = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches produce the same text, so every selector value gives the same result.
        switch (this.reversePositive) {
            case 0:
                // With deviceId "d1", dramaUserId 7, correlationId "abc" and firstNumber 3, the
                // builder holds "unlockDrama:: currDeviceId = d1, currDramaUserId = 7, abc , 3"
                // before secondNumber is passed on with " ". A null id or correlationId appears as
                // "null".
                String str = UserInitRepository.deviceId;
                long j = UserInitRepository.dramaUserId;
                StringBuilder sb2 = new StringBuilder("unlockDrama:: currDeviceId = ");
                sb2.append(str);
                sb2.append(", currDramaUserId = ");
                sb2.append(j);
                sb2.append(", ");
                sb2.append(this.correlationId);
                sb2.append(" , ");
                sb2.append(this.firstNumber);
                return sb2.append(" ").append(this.secondNumber).toString();
            default:
                String str2 = UserInitRepository.deviceId;
                long j2 = UserInitRepository.dramaUserId;
                StringBuilder sb3 = new StringBuilder("unlockDrama:: currDeviceId = ");
                sb3.append(str2);
                sb3.append(", currDramaUserId = ");
                sb3.append(j2);
                sb3.append(", ");
                sb3.append(this.correlationId);
                sb3.append(" , ");
                sb3.append(this.firstNumber);
                return sb3.append(" ").append(this.secondNumber).toString();
        }
    }
}
