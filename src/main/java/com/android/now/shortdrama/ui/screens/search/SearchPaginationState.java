/*
 * Value object for search paging: whether more results exist, whether a further page is loading,
 * and the current page. equals, hashCode and toString each cover all three fields.
 */
package com.android.now.shortdrama.ui.screens.search;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import app.reward.LogFormatter;

public final class SearchPaginationState {
    public final boolean hasMore;
    public final boolean isLoadingMore;
    public final int currentPage;

    /**
     * The constructor takes currentPage first, unlike the field order, so a call reads as (page,
     * hasMore, isLoadingMore).
     */
    public SearchPaginationState(int currentPage, boolean hasMore, boolean isLoadingMore) {
        this.hasMore = hasMore;
        this.isLoadingMore = isLoadingMore;
        this.currentPage = currentPage;
    }

    @Override
    public final boolean equals(Object obj) {
        // A same-reference call returns true at once. Otherwise obj must be a
        // SearchPaginationState with all three fields equal, so null or any other type gives
        // false.
        if (this != obj) {
            if (obj instanceof SearchPaginationState) {
                SearchPaginationState searchPaginationState = (SearchPaginationState) obj;
                if (this.hasMore == searchPaginationState.hasMore && this.isLoadingMore == searchPaginationState.isLoadingMore && this.currentPage == searchPaginationState.currentPage) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hasMore's hash times 31 goes to a_2.f along with 31 and isLoadingMore, and currentPage's
        // hash is added last; equal states therefore give equal hashes.
        return Integer.hashCode(this.currentPage) + a_2.f(Boolean.hashCode(this.hasMore) * 31, 31, this.isLoadingMore);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchPaginationState(hasMore=");
        sb.append(this.hasMore);
        sb.append(", isLoadingMore=");
        sb.append(this.isLoadingMore);
        sb.append(", currentPage=");
        return LogFormatter.build(sb, this.currentPage, ")");
    }
}
