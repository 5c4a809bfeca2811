package com.android.now.shortdrama.utils

/** A lazy value's fresh instance: the app's mutex factory. */
typealias InstanceFactory = sync.MutexFactory
