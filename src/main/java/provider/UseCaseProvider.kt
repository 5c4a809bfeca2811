/*
 * The use cases the player's view model takes, from the app's lazily built services.
 */
package provider

import app.di.AppContextHolder2
import com.android.now.shortdrama.domain.usecase.AdConfigUseCase
import com.android.now.shortdrama.domain.usecase.AdUnlockUseCase

object UseCaseProvider {
    fun provideAdConfigUseCase(): AdConfigUseCase = AppContextHolder2.getDramaUseCase()

    val adUnlockUseCase: AdUnlockUseCase get() = AppContextHolder2.serviceFour.value as AdUnlockUseCase
}
