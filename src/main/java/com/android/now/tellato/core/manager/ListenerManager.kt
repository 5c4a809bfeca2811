package com.android.now.tellato.core.manager

import com.android.now.shortdrama.presentation.viewmodel.DataRefreshViewModel
import java.util.concurrent.CopyOnWriteArrayList

/** The data refresh manager: the view models registered to reload their data when the date changes. */
class ListenerManager {
    val listeners = CopyOnWriteArrayList<DataRefreshViewModel>()
}
