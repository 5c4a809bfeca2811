/*
 * Switches delete mode on the edit controller and records which button caused it. Kind 0 turns
 * delete mode on and sets the held MutableState value to "edit_click". Any other kind turns delete mode
 * off and sets it to "cancel_click". The mode change always comes before the string write.
 */
package com.android.now.shortdrama.ui.screens.main.mylist;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditModeToggleAction implements Function0 {
    public final int kind;
    public final MyListEditController state;
    public final MutableState analyticsEvent;

    public EditModeToggleAction(MyListEditController myListEditController, MutableState mutableState, int i) {
        this.kind = i;
        this.state = myListEditController;
        this.analyticsEvent = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setDeleteMode(true);
                this.analyticsEvent.setValue("edit_click");
                return Unit.INSTANCE;
            default:
                this.state.setDeleteMode(false);
                this.analyticsEvent.setValue("cancel_click");
                return Unit.INSTANCE;
        }
    }
}
