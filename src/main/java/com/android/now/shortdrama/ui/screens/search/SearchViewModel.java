/*
 * Holds search screen state for Compose. The query, results, loading, more-pages, error, searched
 * and confirmed values live in mutableStateOf holders with structural equality, so setting an
 * equal value does not notify readers. page, isLoadingMore and isFirstLoad are plain fields
 * instead. Construction resolves the lazy repository at once and calls startPreload(false) on it.
 * The getters and setters read and write the private states, and getSearchText hands out the query
 * holder itself.
 */
package com.android.now.shortdrama.ui.screens.search;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

import com.android.now.shortdrama.data.model.ShortPlayModel;
import com.android.now.tellato.data.repository.drama.DramaListRepository;
import com.android.now.shortdrama.domain.usecase.AdConfigUseCase;
import com.android.now.shortdrama.ui.screens.drama.IndexedLambda;

import app.di.AppContextHolder2;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class SearchViewModel extends ViewModel {
    /**
     * page, isLoadingMore and isFirstLoad are plain fields, unlike the values created through
     * mutableStateOf.
     */
    public int page;
    public boolean isLoadingMore;
    /**
     * Fetched from AppContextHolder2 when the view model is constructed, not on first use.
     */
    public final AdConfigUseCase searchUseCase = AppContextHolder2.INSTANCE.getAdConfigUseCase();
    private final MutableState query = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState results = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isLoading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState hasMore = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isError = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /** Set once a search has run, and once one was confirmed from the keyboard or button. */
    public final MutableState hasSearched = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isSearchConfirmed = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public boolean isFirstLoad = true;
    /**
     * IndexedLambda with index 11 builds the repository on the first getValue, which the
     * constructor makes.
     */
    public final Lazy repository = LazyKt.lazy(new IndexedLambda(this, 11));

    public SearchViewModel() {
        ((DramaListRepository) this.repository.getValue()).startPreload(false);
    }

    public final String getQuery() {
        return (String) this.query.getValue();
    }

    public final void setQuery(String query) {
        // Writes the holder that getSearchText returns, so this setter and direct writers change
        // one shared value.
        this.query.setValue(query);
    }

    /** The search box's text as state, for writers that set it directly. */
    public final MutableState getSearchText() {
        return this.query;
    }

    public final boolean getHasMore() {
        return (Boolean) this.hasMore.getValue();
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore.setValue(hasMore);
    }

    public final List<ShortPlayModel> getResults() {
        // The holder starts as an empty list, so reads before any setResults see no results rather
        // than null.
        return (List<ShortPlayModel>) this.results.getValue();
    }

    public final void setResults(List<ShortPlayModel> list) {
        this.results.setValue(list);
    }
}
