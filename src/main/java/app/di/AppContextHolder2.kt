/*
 * Gives one place to reach the application Context and several services that are each created on
 * first read of their lazy value, with two getters that cast those values to concrete types.
 */
package app.di

import ads.revenue.LazyValueFactory
import android.content.Context
import com.android.now.appcontext.AppContextHolder
import com.android.now.tellato.core.manager.NetworkManager
import com.android.now.tellato.domain.usecase.AdConfigUseCase

/**
 * 全局 Application Context 及懒加载服务的访问入口。
 */
object AppContextHolder2 {

    var flag = false

    val serviceOne = lazy(LazyValueFactory(12))

    val serviceTwo = lazy(LazyValueFactory(13))

    val useCase = lazy(LazyValueFactory(14))

    val serviceFour = lazy(LazyValueFactory(15))

    val manager = lazy(LazyValueFactory(16))

    fun getAppContext(): Context = AppContextHolder.appContext

    /**
     * Reading value creates the object on first call; the cast throws if it is not an
     * AdConfigUseCase.
     */
    fun getDramaUseCase() = useCase.value as AdConfigUseCase

    fun getManager() = manager.value as NetworkManager

    // The same services under the names other callers use.
    val adRepositoryProvider get() = serviceOne

    val rewardRepository get() = serviceTwo

    fun appContext(): Context = getAppContext()

    fun getInstance() = getDramaUseCase()

    fun getAdConfigUseCase() = getDramaUseCase()
}
