package com.android.now.tellato.presentation.viewmodel

/** The holder of the For You guide flag: the For You view model. */
typealias LoadRewardCoinsContinuation = com.android.now.shortdrama.presentation.viewmodel.HomeViewModel2
