package com.android.now.shortdrama.domain.usecase

import app.paging.AdRepositoryProvider

/** The drama use cases the screens share, over the app's drama repository. */
class AdConfigUseCase(val repository: AdRepositoryProvider) {
    val serviceOne: AdRepositoryProvider get() = repository
}
