/*
 * Under the repository's lock, decides whether to start a background preload: an active job is
 * kept when not refreshing and cancelled when refreshing, and nothing new starts when onlyIfEmpty
 * is set and items already exist. A new preload runs PreloadCoroutine on the IO dispatcher and
 * becomes the repository's current job. Each outcome is logged with its own message code.
 */
package com.android.now.shortdrama.data.repository.drama

import com.android.now.shortdrama.data.repository.PreloadLogMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * 预加载调度逻辑 - 在锁内检查当前的预加载任务，按需取消旧任务并在 IO 线程启动新的预加载协程
 */
class DramaPreloadLambda(
    private val repository: DramaListRepository,
    private val refresh: Boolean,
    private val onlyIfEmpty: Boolean,
    private val loaderTag: String
) {
    suspend operator fun invoke() {
        repository.lock.withLock {
            val currentJob = repository.job

            // Check, cancel and launch all happen while holding the lock, so two callers cannot
            // both see no active job and start two preloads.
            if (currentJob != null && currentJob.isActive) {
                if (!refresh) {
                    AppLoggerHelper.begin("s_Preload")
                    AppLoggerHelper.log(PreloadLogMessage(loaderTag, 8))
                    return
                } else {
                    AppLoggerHelper.begin("s_Preload")
                    AppLoggerHelper.log(PreloadLogMessage(loaderTag, 7))

                    currentJob.cancel()
                    repository.job = null
                }
            } else {
                AppLoggerHelper.begin("s_Preload")
                AppLoggerHelper.log(PreloadLogMessage(loaderTag, 9))
            }

            // This runs after any cancellation above, so a refresh may cancel the old job and
            // still start nothing.
            if (onlyIfEmpty && repository.state.value.items.isNotEmpty()) {
                AppLoggerHelper.begin("s_Preload")
                AppLoggerHelper.logAll(PreloadLogMessage(loaderTag, 10))
                return
            }

            AppLoggerHelper.begin("s_Preload")
            AppLoggerHelper.logAll(PreloadLogMessage(loaderTag, 11))

            // launch returns the Job only after the coroutine is created, so a one-slot array is
            // passed in and filled afterwards to let PreloadCoroutine reach its own Job.
            val jobRef = arrayOfNulls<Job>(1)

            val newJob = repository.scope.launch(Dispatchers.IO) {
                PreloadCoroutine(repository, refresh, onlyIfEmpty, jobRef, loaderTag).invokeSuspend()
            }

            // 设置jobRef[0]，这样协程内部才能访问到自己
            jobRef[0] = newJob
            repository.job = newJob
        }
    }
}
