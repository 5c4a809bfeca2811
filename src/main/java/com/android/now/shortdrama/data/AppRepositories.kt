package com.android.now.shortdrama.data

import com.android.now.appcontext.AppContextHolder
import com.android.now.shortdrama.data.repository.drama.AnimeCategorySource
import com.android.now.shortdrama.data.repository.drama.DramaListRepository
import com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl
import com.android.now.shortdrama.data.repository.drama.PopularDramaSource
import com.android.now.shortdrama.data.repository.drama.RankingDramaSource
import com.android.now.shortdrama.data.repository.drama.RecommendPageRepository
import com.android.now.tellato.application.TellaToApplication
import com.android.now.tellato.data.PreferenceDataHolder
import com.android.now.tellato.data.repository.drama.DramaFeedSource
import com.android.now.tellato.data.repository.drama.PageSource

/**
 * The home lists, each built on first use over the app's drama repository and loading in the
 * app's scope. The splash preloads them and the home screen shows them; the anime list is only
 * loaded for users whose test group has it.
 */
object AppRepositories {
    private val repository by lazy { DramaRepositoryImpl(AppContextHolder.appContext) }

    private fun list(source: PageSource) = DramaListRepository(TellaToApplication.instance().scope, source)

    val promotionRepository = lazy { list(PopularDramaSource(repository)) }
    val homeRepository = lazy { list(DramaFeedSource(repository)) }
    val rankingRepository = lazy { list(RankingDramaSource(repository)) }
    val animeRepository = lazy { list(AnimeCategorySource(repository)) }
    val newReleaseRepository = lazy { list(RecommendPageRepository(1, repository)) }
    val categoryRepository = lazy { list(RecommendPageRepository(2, repository)) }

    val animeFeature get() = AnimeFeature

    object AnimeFeature {
        val enabled get() = PreferenceDataHolder.adEnabled
    }

    // The same lists under the names the home view model reads them by.
    val dramaRepository get() = promotionRepository
    val feedRepository get() = homeRepository
    val rewardRepository get() = rankingRepository
    val adRepository get() = animeRepository
    val bannerRepository get() = newReleaseRepository
    val resumeRepository get() = categoryRepository
    val remoteConfig get() = RemoteConfigView

    object RemoteConfigView {
        val splashAdFlow get() = animeFeature.enabled
    }
}
