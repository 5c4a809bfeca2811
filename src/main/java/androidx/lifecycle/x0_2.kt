package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** The coroutine scopes the code reaches under this name. */
object x0_2 {
    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
