package com.android.now.tellato.data.repository.drama

class LoadContinuation(
    @JvmField val owner: PageLoader
) {
    // Re-enters the suspended load call when resumed
    suspend fun invokeSuspend(): Any? {
        // Calls load again with null and returns its result unchanged.
        return owner.load(null)
    }
}
