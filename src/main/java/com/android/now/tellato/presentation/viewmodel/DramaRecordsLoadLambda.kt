/*
 * Loads drama records from the local drama_records table and passes each list it gets to the
 * HomeViewModel, which shows them as favorites. The call suspends while collecting.
 */
package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.data.local.dao.DramaRecordQuery
import com.android.now.tellato.data.repository.drama.DramaRecordMapper
import com.android.now.tellato.data.repository.drama.DramaRepositoryImpl
import db.FlowQueries
import app.drama.entity.DramaRecordEntity
import logging.AppLog

internal class DramaRecordsLoadLambda(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        val logger = AppLog.root
        logger.tag("s_dramaRecordManager")
        logger.debug { "load drama records" }
        // Gets the DAO through DramaRepositoryImpl's local data source, so the repository must be
        // that type.
        val dao = (viewModel._uiResourceManager.dramaRepository as DramaRepositoryImpl).localDataSource.dao
        // Passing the drama_records table name ties this flow to that table.
        val records = FlowQueries.createFlow<List<DramaRecordEntity>>(dao.database, arrayOf("drama_records"), DramaRecordQuery(dao, 0))
        // StateCollector with type 0 gets each list and writes it into the favorites field of the
        // UI state.
        records.collect(DramaRecordMapper(StateCollector(viewModel, 0)))
    }
}
