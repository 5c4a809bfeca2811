/*
 * Captures every argument of HomeScreenKt.HomeContent so the call can be replayed later as a
 * two-argument composable lambda with a fresh composer. The modifier, view model, five drama list
 * repositories, start index, flags, three callbacks and category list are stored unchanged. They
 * are passed back in the same order, followed by two changed-flag integers.
 */
package com.android.now.tellato.ui.screens.main.home;

import androidx.compose.runtime.Composer;
import com.android.now.shortdrama.ui.screens.main.home.HomeScreenKt;

import com.android.now.tellato.data.repository.drama.DramaListRepository;
import com.android.now.tellato.presentation.viewmodel.HomeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenComposable implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final HomeViewModel viewModel;
    public final DramaListRepository primaryRepository;
    public final DramaListRepository secondaryRepository;
    public final DramaListRepository thirdRepository;
    public final DramaListRepository fourthRepository;
    public final DramaListRepository fifthRepository;
    public final int startIndex;
    public final int flags;
    public final Function1 onCategorySelected;
    public final Function1 onDramaClick;
    public final Function1 onLoadMore;
    public final List categoryList;
    /**
     * Two separate flag words are kept because HomeContent takes two trailing int parameters. The
     * first is passed with bit 0 forced on; the second is passed as stored.
     */
    public final int changed;
    public final int changedFlags;

    public HomeScreenComposable(androidx.compose.ui.Modifier qVar, HomeViewModel homeViewModel, DramaListRepository primary, DramaListRepository secondary, DramaListRepository third, DramaListRepository fourth, DramaListRepository fifth, int startIndex, int flags, Function1 onCategorySelected, Function1 onDramaClick, Function1 onLoadMore, List categoryList, int i, int i2) {
        this.modifier = qVar;
        this.viewModel = homeViewModel;
        this.primaryRepository = primary;
        this.secondaryRepository = secondary;
        this.thirdRepository = third;
        this.fourthRepository = fourth;
        this.fifthRepository = fifth;
        this.startIndex = startIndex;
        this.flags = flags;
        this.onCategorySelected = onCategorySelected;
        this.onDramaClick = onDramaClick;
        this.onLoadMore = onLoadMore;
        this.categoryList = categoryList;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit whatever the stored value. For example, a stored 6 becomes
        // 7 before b_2.u is applied.
        int then = androidx.compose.runtime.b_2.u(this.changed | 1);
        int then2 = androidx.compose.runtime.b_2.u(this.changedFlags);
        // The order must match HomeContent's parameters exactly. Several share a type (five
        // repositories, three Function1 callbacks, several ints), so a swapped argument would
        // still compile.
        HomeScreenKt.HomeContent(this.modifier, this.viewModel, this.primaryRepository, this.secondaryRepository, this.thirdRepository, this.fourthRepository, this.fifthRepository, this.startIndex, this.flags, this.onCategorySelected, this.onDramaClick, this.onLoadMore, this.categoryList, composer, then, then2);
        return Unit.INSTANCE;
    }
}
