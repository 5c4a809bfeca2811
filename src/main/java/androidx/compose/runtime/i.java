package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class i implements Function2 {

    /**
     * The two instances differ only in b; both branches run the same code.
     */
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
                p_2 composer = (p_2)first;
                int changed = ((Number)second).intValue();
                // Low two bits equal to 2 gives false; e.g. changed 2 gives false, 3 gives true.
                boolean shouldRun = (changed & 3) != 2;
                int changedBit = changed & 1;
                u_2 composerImpl = (u_2) composer;
                // When N returns false, Q is called instead.
                if (!composerImpl.N(changedBit, shouldRun)) {
                    composerImpl.Q();
                }

                return Unit.INSTANCE;
            }

            default : {
                p_2 composer = (p_2)first;
                int changed = ((Number)second).intValue();
                boolean shouldRun = (changed & 3) != 2;
                int changedBit = changed & 1;
                u_2 composerImpl = (u_2) composer;
                if (!composerImpl.N(changedBit, shouldRun)) {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
