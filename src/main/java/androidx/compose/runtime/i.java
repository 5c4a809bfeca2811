/*
 * A Function2 that takes a Composer and a changed bitmask and only decides whether to skip. It
 * asks the composer whether to execute, skips to the group end when the answer is no, and returns
 * Unit. The two shared instances, kinds 0 and 1, behave the same.
 */
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class i implements Function2 {

    public static final i c = new i(0);
    public static final i d = new i(1);

    public final int b;

    public i(int kind) {
        this.b = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (b){
            case 0 : {
                Composer composer = (Composer)first;
                int changed = ((Number)second).intValue();
                // The low two bits equal to 2 make shouldRun false. For example, changed 6 gives 6
                // & 3 = 2, so false, while 5 gives 1, so true; bit 0 is passed on separately.
                boolean shouldRun = (changed & 3) != 2;
                int changedBit = changed & 1;
                Composer composerImpl = composer;
                // When shouldExecute returns false, skipToGroupEnd is called instead.
                if (!composerImpl.shouldExecute(shouldRun, changedBit)) {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            default : {
                Composer composer = (Composer)first;
                int changed = ((Number)second).intValue();
                boolean shouldRun = (changed & 3) != 2;
                int changedBit = changed & 1;
                Composer composerImpl = composer;
                if (!composerImpl.shouldExecute(shouldRun, changedBit)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
