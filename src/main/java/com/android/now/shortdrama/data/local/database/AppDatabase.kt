/*
 * Lets this package use tellato's AppDatabase under the same name.
 */
package com.android.now.shortdrama.data.local.database

typealias AppDatabase = com.android.now.tellato.data.local.database.AppDatabase
