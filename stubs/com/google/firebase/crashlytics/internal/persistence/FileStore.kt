/* Stand-in for Firebase Crashlytics' file store (no registry serves Crashlytics): it holds the
 * folder its files live in. */
package com.google.firebase.crashlytics.internal.persistence

import java.io.File

class FileStore(@JvmField val filesDir: File)
