package androidx.compose.foundation.text;


import androidx.compose.runtime.State;

import com.android.now.tellato.data.repository.InitStatus;
import com.android.now.tellato.data.repository.SdkInitState;
import com.android.now.tellato.data.resource.control.DramaDetailData;
import com.android.now.tellato.presentation.viewmodel.RewardsViewModel;
import com.android.now.shortdrama.ui.components.drama.PopularDramaGridTrackingKt;
import com.android.now.windowcontrol.WindowShowStatus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.keys.WindowType;
import app.keys.WindowTypeKey;

/**
 * Function0 whose body is chosen by b. Each case casts d to a different type, so the target passed
 * in must match the kind.
 */
public final class x_2 implements Function0 {

    public final int b;

    public final Object d;

    public final boolean c;

    public x_2(Object target, boolean enabled, int kind) {
        this.b = kind;
        this.d = target;
        this.c = enabled;
    }

    /**
     * Same fields as the other constructor, with the first two arguments in swapped order.
     */
    public x_2(boolean enabled, Object target, int kind) {
        this.b = kind;
        this.c = enabled;
        this.d = target;
    }

    // b selects which of the merged bodies runs
    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0: {
                // The text field's own step: a stylus handwriting request is passed on only when
                // c (enabled) is true, and a field without a trigger flow is skipped.
                androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode fieldState = (androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode) this.d;
                if (this.c) {
                    kotlinx.coroutines.flow.MutableSharedFlow<Unit> flow = fieldState.getStylusHandwritingTrigger();
                    if (flow != null) {
                        flow.tryEmit(Unit.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Room's own connection-pool timeout (c true for the reader pool, false for the
                // writer pool): it dumps both pools into the message and throws SQLITE_BUSY. The
                // method is private in the library, so it is reached by reflection.
                try {
                    Method timeout = androidx.room.coroutines.ConnectionPoolImpl.class.getDeclaredMethod("throwTimeoutException", boolean.class);
                    timeout.setAccessible(true);
                    return timeout.invoke(this.d, this.c);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 2: {
                SdkInitState sdkInitState = (SdkInitState) this.d;
                InitStatus initialized = InitStatus.INITIALIZED;
                // Each flag is true only when that state equals INITIALIZED.
                boolean z = sdkInitState.getByteStatus() == initialized;
                boolean z2 = sdkInitState.getJowoStatus() == initialized;
                boolean z3 = this.c;
                return "SDK 初始化状态变化: byteInitSuc=" + z + ", jowoInitSuc=" + z2 + ", isInitialized=" + z3 + "";
            }
            case 3: {
                Object value1 = ((RewardsViewModel) this.d).dialogMutable.getValue();
                Object obj2 = ((RewardsViewModel) this.d).progressMutable.getValue();
                return "广告状态重置检查: shouldResetAdState=" + this.c + ", 最终状态:hasWatchedExtraAdToday = " + value1 + " , hasClaimExtraAdToday = " + obj2 + "";
            }
            case 4: {
                boolean abSwitchEnabled = (Boolean) ((State) this.d).getValue();
                boolean isActive = this.c;
                return "页面变为非活跃状态或AB开关关闭，暂停播放: isActive=" + isActive + ", enableAbSwitch=" + abSwitchEnabled + "";
            }
            case 5: {
                String s = (String) ((androidx.compose.runtime.MutableState) this.d).getValue();
                return "延迟期间状态已变化，取消自动切换: isActive=" + this.c + ", currentVideoUrl=" + s + "";
            }
            case 6: {
                // The grid's visibility snapshot: c, the (index, y offset) pairs of the visible
                // items and the viewport's (start, end) offsets.
                return PopularDramaGridTrackingKt.gridSnapshot((androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState) this.d, this.c);
            }
            case 7:
                return "收藏按钮，检查收藏状态:::  checkInitialFavoriteStatus::: " + ((DramaDetailData) this.d).getUniqueId() + " isFavorite = " + this.c + " ";
            case 8:
                return ((WindowShowStatus) this.d).getWindowType() + " checkEnable:" + this.c;
            default:
                // Every b above 8 lands here, so d must be a WindowType that is also a
                // WindowTypeKey.
                return ((WindowTypeKey) (WindowType) this.d).getKey() + " can show:" + this.c;
        }
    }
}
