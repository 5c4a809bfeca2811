package com.android.now.tellato.data.repository.network

/** Hands the signer one of its keys when it signs a request. */
typealias ServiceFactory = () -> Any?
