/* Stand-in for com.vungle.ads.VungleError (Vungle/Liftoff ads SDK, not served here): a load or play error with a code and a message. */
package com.vungle.ads;

public class VungleError extends Exception {
    private final int code;

    public VungleError(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
    }

    public int getCode() { return code; }
    public String getErrorMessage() { return getMessage(); }
}
