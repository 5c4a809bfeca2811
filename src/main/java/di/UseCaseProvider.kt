package di

import com.android.now.tellato.domain.usecase.SystemParametersUseCase

/** The use cases the view models take. */
object UseCaseProvider {
    fun dramaListUseCase(): SystemParametersUseCase = AppContextHolder2.getDramaUseCase()
}
