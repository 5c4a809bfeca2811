/*
 * Copies the given flag into the shared holder's refreshing state value.
 */
package com.android.now.tellato.data

internal class ShowDialogFlagLambda(private val isShowDialog: Boolean) {

    suspend fun run() {
        PreferenceDataHolder.isRefreshing.value = isShowDialog
    }

}
