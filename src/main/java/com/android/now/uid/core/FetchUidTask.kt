package com.android.now.uid.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Resolves the UID while holding the provider's mutex, releases callers
 * waiting in [UidProvider.awaitUid] and passes a resolved UID to the
 * provider's login callback.
 */
class FetchUidTask(private val uidProvider: UidProvider) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(coroutineScope: CoroutineScope) {
    val value = uidProvider.mutex.value
    value.withLock {
      // generateUid catches every Throwable, so the countdown below is always reached.
      uidProvider.cachedUid = uidProvider.generateUid()

      // Releases waiters even when the result is null; the count is one, so later runs do not
      // change it.
      uidProvider.uidLatch.value.countDown()
      // The login callback runs only for a non-null UID.
      uidProvider.cachedUid?.let {
        uidProvider.onLoginSuccess(it)
      }
    }
  }
}
