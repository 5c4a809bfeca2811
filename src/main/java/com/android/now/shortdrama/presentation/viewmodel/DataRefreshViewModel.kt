package com.android.now.shortdrama.presentation.viewmodel

import androidx.lifecycle.ViewModel

/** A view model registered as a data refresh listener, reloading its data when the date changes. */
abstract class DataRefreshViewModel : ViewModel()
