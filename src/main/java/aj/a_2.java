package aj;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource under the names lowered code calls it by. */
public final class a_2 {
    public static String L(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static String M(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
