/* Stand-in for Firebase's preferences storage (com.google.firebase:firebase-common,
 * JavaDataStorage), which no registry here serves: the name of its DataStore, which is also the
 * name of the SharedPreferences file it migrates. */
package com.google.firebase.datastorage

import android.content.Context

class JavaDataStorage(val context: Context, val name: String)
