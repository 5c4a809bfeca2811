/*
 * Composes the My List screen in two layers chosen by kind. Kind 0 wraps a ScreenContainer around
 * a composable lambda holding a kind-1 instance for the same MyListFragment. Kind 1 reads the
 * fragment view model's uiState and editState and draws MyListScreen. It builds four callbacks,
 * one CredentialsFactory of kind 5 and three MyListCallback instances of kinds 0, 1 and 2, each
 * stored through the Composer and rebuilt only when the fragment changed or nothing is remembered. The favorites and play-history
 * lists come from the current HomeUiState value.
 */
package com.android.now.shortdrama.ui.screens.main.mylist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.android.now.shortdrama.presentation.viewmodel.HomeUiState;
import com.android.now.shortdrama.ui.screens.drama.IndexedLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import records.AdHostUtils;
import theme.ThemeKt;

public final class MyListContent implements Function2 {
    public final int kind;
    public final MyListFragment viewModel;

    public MyListContent(MyListFragment myListFragment, int i) {
        this.kind = i;
        this.viewModel = myListFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Nothing is drawn and the group is skipped when shouldExecute returns false, which
                // happens when the low two bits equal 2.
                if (!composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    ThemeKt.AppTheme(null, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-772477710, true, new MyListContent(this.viewModel, 1), composer2, 54), composer2, 384, 0);
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    Composer composerImpl = composer3;
                    // The collected state is read with getValue twice below, once for favorites
                    // and once for playHistories, and each read is cast to HomeUiState.
                    State uiState = SnapshotStateKt.collectAsState(this.viewModel.getViewModel().getUiState(), null, composerImpl, 0, 1);
                    boolean changedForBack = composerImpl.changedInstance(this.viewModel);
                    MyListFragment myListFragment = this.viewModel;
                    Object rememberedOnBack = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The same rule holds for all four callbacks: a fresh object is built and
                    // stored only when the fragment changed or the remembered value is the empty
                    // sentinel. Otherwise the remembered value is used as is.
                    if (changedForBack || rememberedOnBack == empty) {
                        rememberedOnBack = new IndexedLambda(myListFragment, 5);
                        composerImpl.updateRememberedValue(rememberedOnBack);
                    }
                    Function0 function0 = (Function0) rememberedOnBack;
                    boolean changedForEdit = composerImpl.changedInstance(this.viewModel);
                    MyListFragment myListFragment2 = this.viewModel;
                    Object rememberedOnEdit = composerImpl.rememberedValue();
                    if (changedForEdit || rememberedOnEdit == empty) {
                        // MyListCallback of kind 0 fills MyListScreen's second argument, right
                        // after the CredentialsFactory callback.
                        rememberedOnEdit = new MyListCallback(myListFragment2, 0);
                        composerImpl.updateRememberedValue(rememberedOnEdit);
                    }
                    Function1 function12 = (Function1) rememberedOnEdit;
                    // Both lists come from the same uiState holder, and they are passed to
                    // MyListScreen in this order: favorites third, playHistories fourth.
                    List list = ((HomeUiState) uiState.getValue()).getFavorites();
                    List list2 = ((HomeUiState) uiState.getValue()).getPlayHistories();
                    boolean changedForSelect = composerImpl.changedInstance(this.viewModel);
                    MyListFragment myListFragment3 = this.viewModel;
                    Object rememberedOnSelect = composerImpl.rememberedValue();
                    if (changedForSelect || rememberedOnSelect == empty) {
                        rememberedOnSelect = new MyListCallback(myListFragment3, 1);
                        composerImpl.updateRememberedValue(rememberedOnSelect);
                    }
                    Function1 function13 = (Function1) rememberedOnSelect;
                    boolean changedForDelete = composerImpl.changedInstance(this.viewModel);
                    MyListFragment myListFragment4 = this.viewModel;
                    Object rememberedOnDelete = composerImpl.rememberedValue();
                    // MyListCallback of kind 2 becomes the last callback argument, just before the
                    // edit controller.
                    if (changedForDelete || rememberedOnDelete == empty) {
                        rememberedOnDelete = new MyListCallback(myListFragment4, 2);
                        composerImpl.updateRememberedValue(rememberedOnDelete);
                    }
                    // The current value of editState is the edit controller. The final 0 is the int
                    // passed alongside the composer.
                    AdHostUtils.MyListScreen(function0, function12, list, list2, function13, (Function1) rememberedOnDelete, this.viewModel.getViewModel().getEditState().getValue(), composerImpl, 0);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
