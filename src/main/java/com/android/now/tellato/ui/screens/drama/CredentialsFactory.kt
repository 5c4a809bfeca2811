/*
 * Gives the shortdrama package's IndexedLambda type the name CredentialsFactory here.
 */
package com.android.now.tellato.ui.screens.drama

typealias CredentialsFactory = com.android.now.shortdrama.ui.screens.drama.IndexedLambda
