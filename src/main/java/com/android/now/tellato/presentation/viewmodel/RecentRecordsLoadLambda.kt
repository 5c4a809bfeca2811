/*
 * Collects the resource manager's remote source into StateCollector type 1, which sets play
 * histories and the selected drama.
 */
package com.android.now.tellato.presentation.viewmodel

import logging.AppLog

internal class RecentRecordsLoadLambda(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        val logger = AppLog.root
        logger.tag("s_dramaRecordManager")
        logger.debug { "load recent records" }
        val dao = viewModel._uiResourceManager
        dao.getRemoteSource().collect(StateCollector(viewModel, 1))
    }
}
