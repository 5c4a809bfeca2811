/*
 * Forwards a title, subtitle, action label and two callbacks to a_2.a, with kind choosing how that
 * call is made. Kind 0 ignores the incoming int and passes b_2.u(1). Kind 1 first tests the int
 * with shouldExecute, calls skipToGroupEnd when that fails, and otherwise passes 0.
 */
package com.android.now.shortdrama.ui.screens.main.mylist;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MyListTopBar implements Function2 {
    public final int kind;
    public final String actionLabel;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final String subtitle;
    public final String title;

    /**
     * The five-argument constructor always produces kind 1.
     */
    public MyListTopBar(String str, String str2, String str3, Function0 function0, Function0 function02) {
        this.kind = 1;
        this.title = str;
        this.subtitle = str2;
        this.actionLabel = str3;
        this.onAction = function0;
        this.onDismiss = function02;
    }

    /**
     * The six-argument constructor always produces kind 0 and never reads its extra int.
     */
    public MyListTopBar(String str, String str2, String str3, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.title = str;
        this.subtitle = str2;
        this.actionLabel = str3;
        this.onAction = function0;
        this.onDismiss = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The int argument is only null-checked through getClass, and its value never
                // reaches a_2.a.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                androidx.constraintlayout.compose.a_2.a(this.title, this.subtitle, this.actionLabel, this.onAction, this.onDismiss, composer, androidx.compose.runtime.b_2.u(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Drawing is replaced by skipToGroupEnd unless shouldExecute accepts. The first argument is false only
                // when the low two bits equal 2.
                if (!((androidx.compose.runtime.Composer) composer2).shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ((androidx.compose.runtime.Composer) composer2).skipToGroupEnd();
                    break;
                } else {
                    androidx.constraintlayout.compose.a_2.a(this.title, this.subtitle, this.actionLabel, this.onAction, this.onDismiss, (androidx.compose.runtime.Composer) composer2, 0);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
