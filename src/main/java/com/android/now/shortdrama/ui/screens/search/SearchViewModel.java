package com.android.now.shortdrama.ui.screens.search;

import androidx.compose.runtime.p1_2;
import androidx.lifecycle.ViewModel;

import com.android.now.shortdrama.data.repository.drama.DramaListRepository;
import com.android.now.shortdrama.domain.usecase.AdConfigUseCase;
import com.android.now.shortdrama.ui.screens.drama.CredentialsFactory;

import di.AppContextHolder2;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class SearchViewModel extends ViewModel {
    /**
     * page, isLoadingMore and isFirstLoad are plain fields, unlike the values created through
     * b_2.j.
     */
    public int page;
    public boolean isLoadingMore;
    public final AdConfigUseCase searchUseCase = AppContextHolder2.getAdConfigUseCase();
    /**
     * Starts with an empty query, an empty result list and all three flags false.
     */
    public final p1_2 query = androidx.compose.runtime.b_2.j("");
    public final p1_2 results = androidx.compose.runtime.b_2.j(CollectionsKt.emptyList());
    public final p1_2 isLoading = androidx.compose.runtime.b_2.j(Boolean.FALSE);
    public final p1_2 hasMore = androidx.compose.runtime.b_2.j(Boolean.FALSE);
    public final p1_2 isError = androidx.compose.runtime.b_2.j(Boolean.FALSE);
    public boolean isFirstLoad = true;
    public final Lazy repository = LazyKt.lazy(new CredentialsFactory(this, 11));

    /**
     * All field initializers run before this body, so repository is already set. getValue forces
     * it now, not on first use.
     */
    public SearchViewModel() {
        ((DramaListRepository) this.repository.getValue()).startPreload(false);
    }

    public final String getQuery() {
        return (String) this.query.getValue();
    }

    public final List getResults() {
        return (List) this.results.getValue();
    }

    public final void setResults(List list) {
        this.results.setValue(list);
    }
}
