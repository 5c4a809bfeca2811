/*
 * Captures every argument of DramaComposables.DramaDetailScreen so the call can be made later with
 * a composer. invoke forwards the view model, detail data, position, advert manager, paging values
 * and the three callbacks unchanged and in the same order.
 */
package com.android.now.shortdrama.ui.screens.drama;

import com.android.now.shortdrama.core.advert.AdvertManager;
import com.android.now.tellato.data.resource.control.DramaDetailData;
import com.android.now.shortdrama.presentation.viewmodel.DramaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DramaDetailScreenLambda implements Function2 {
    public final DramaViewModel viewModel;
    public final AdvertManager advertManager;
    public final int position;
    public final int pageSize;
    public final int pageCount;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final DramaDetailData detail;

    /**
     * Parameter order differs from field declaration order: the detail comes second and
     * advertManager fourth. changedFlags is not kept.
     */
    public DramaDetailScreenLambda(DramaViewModel viewModel, DramaDetailData dramaDetailData, int position, AdvertManager advertManager, int pageSize, int pageCount, Function1 onSelect, Function0 onBack, Function0 onRetry, int changedFlags) {
        this.viewModel = viewModel;
        this.detail = dramaDetailData;
        this.position = position;
        this.advertManager = advertManager;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on are always b_2.u(1), independent of the incoming changed value and
        // of the constructor's changedFlags.
        int updatedFlags = androidx.compose.runtime.b_2.u(1);
        DramaComposables.DramaDetailScreen(this.viewModel, this.detail, this.position, this.advertManager, this.pageSize, this.pageCount, this.onSelect, this.onBack, this.onRetry, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
