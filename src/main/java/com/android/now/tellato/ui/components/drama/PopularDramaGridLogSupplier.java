/*
 * Builds a single log line summing up what a grid exposure listener starts with: the active flag
 * and the sizes of five lists. The sizes are taken when invoke runs.
 */
package com.android.now.tellato.ui.components.drama;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PopularDramaGridLogSupplier implements Function0 {

    public final boolean isActive;
    public final List dramas;
    public final List newReleases;
    public final List animeData;
    public final List rankingData;
    public final List subCategoryRecommendations;

    public PopularDramaGridLogSupplier(boolean isActive, List dramas, List newReleases, List animeData, List rankingData, List subCategoryRecommendations) {
        this.isActive = isActive;
        this.dramas = dramas;
        this.newReleases = newReleases;
        this.animeData = animeData;
        this.rankingData = rankingData;
        this.subCategoryRecommendations = subCategoryRecommendations;
    }

    @Override
    public final Object invoke() {
        int dramaCount;
        int newReleaseCount;
        int animeCount;
        int rankingCount;
        int recommendationCount;
        // All five lists must be non-null, since size() is called on each without a check. Empty
        // lists print 0, and a list changed after construction reports its size at log time.
        dramaCount = this.dramas.size();
        newReleaseCount = this.newReleases.size();
        animeCount = this.animeData.size();
        rankingCount = this.rankingData.size();
        recommendationCount = this.subCategoryRecommendations.size();
        return "开始监听PopularDramaGrid曝光: isActive=" + this.isActive + ", dramas=" + dramaCount + ", newReleases=" + newReleaseCount + ", animeData=" + animeCount + ", rankingData=" + rankingCount + ", subCategoryRecommendations=" + recommendationCount + ", 轮播图需要50%可见高度，其他需要30%可见高度";
    }
}
