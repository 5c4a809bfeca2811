/*
 * One class serves two composable calls, chosen by mode, which the constructor used fixes. Mode 0
 * renders DramaComposables.DramaPage and mode 1 renders DramaPageWithViewModel. The target field
 * holds the one argument that differs, a Function0 in mode 0 or a DramaViewModel in mode 1, and
 * invoke casts it back to match. Both modes forward the same index, detail, position, advert
 * manager, paging values and callbacks, and pass on the stored flags with bit 1 set.
 */
package com.android.now.shortdrama.ui.screens.drama;

import com.android.now.shortdrama.core.advert.AdvertManager;
import com.android.now.tellato.data.resource.control.DramaDetailData;
import com.android.now.shortdrama.presentation.viewmodel.DramaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DramaScreenWrapperLambda implements Function2 {
    public final AdvertManager advertManager;
    public final DramaDetailData detail;
    public final int index;
    public final int pageCount;
    public final int pageSize;
    public final int position;
    public final Function1 onSelect;
    public final Function0 onRetry;
    public final int flags;
    public final int mode;
    /**
     * Typed as Object because both modes share it. Only the mode set alongside it tells its real
     * type, so changing one without the other would make the cast in invoke fail.
     */
    public final Object target;

    /**
     * In this constructor the last Function0, target, is the extra lambda for DramaPage, while
     * onRetry is stored separately.
     */
    public DramaScreenWrapperLambda(int index, DramaDetailData dramaDetailData, int position, AdvertManager advertManager, int pageSize, int pageCount, Function1 onSelect, Function0 onRetry, Function0 target, int flags) {
        this.mode = 0;
        this.index = index;
        this.detail = dramaDetailData;
        this.position = position;
        this.advertManager = advertManager;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.target = target;
        this.flags = flags;
    }

    public DramaScreenWrapperLambda(int index, DramaViewModel viewModel, DramaDetailData dramaDetailData, int position, AdvertManager advertManager, int pageSize, int pageCount, Function1 onSelect, Function0 onRetry, int flags) {
        this.mode = 1;
        this.index = index;
        this.target = viewModel;
        this.detail = dramaDetailData;
        this.position = position;
        this.advertManager = advertManager;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Example: stored flags 6 become 6 | 1 = 7 before b_2.u, so the lowest bit is
                // always on whatever the constructor received.
                int updatedFlags = androidx.compose.runtime.b_2.u(this.flags | 1);
                // target goes last among the lambdas, after onRetry, to match DramaPage's
                // parameter order.
                DramaComposables.DramaPage(this.index, this.detail, this.position, this.advertManager, this.pageSize, this.pageCount, this.onSelect, this.onRetry, (Function0) this.target, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer viewModelComposer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int viewModelFlags = androidx.compose.runtime.b_2.u(this.flags | 1);
                // Here the view model goes second, right after index, unlike the mode 0 call;
                // everything else keeps the same order.
                DramaComposables.DramaPageWithViewModel(this.index, (DramaViewModel) this.target, this.detail, this.position, this.advertManager, this.pageSize, this.pageCount, this.onSelect, this.onRetry, viewModelComposer, viewModelFlags);
                return Unit.INSTANCE;
        }
    }
}
