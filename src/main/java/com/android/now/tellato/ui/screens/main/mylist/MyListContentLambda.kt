/*
 * Fills a lazy list with one row per item and picks the row content and content type by mode.
 * Every row shares one MyListItemContent, built from the items, the selection, the callbacks and a
 * flag derived from mode, and wrapped as a composable lambda.
 */
package com.android.now.tellato.ui.screens.main.mylist

import androidx.compose.foundation.lazy.LazyListScope
import com.android.now.tellato.ui.components.drama.ListItemAccessor
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.android.now.shortdrama.ui.components.lazyItemContent

class MyListContentLambda(
    val items: List<Any>,
    val selection: Set<Any>,
    val onSelectionChange: (Boolean) -> Unit,
    val focused: Boolean,
    val onItemClick: (Any) -> Unit,
    val state: () -> Unit,
    val mode: Int
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListState: LazyListScope) {
        val count = items.size
        val key:ListItemAccessor
        val compositeLambdaContent:MyListItemContent
        // Mode 0 passes 1 to the row content and 8 to the content-type accessor; any other mode
        // passes 0 and 7.
        if(mode==0){
            compositeLambdaContent = MyListItemContent(items, selection, onSelectionChange, focused, onItemClick, state, 1)
            key = ListItemAccessor(8,items)
        }else{
            compositeLambdaContent = MyListItemContent(items, selection, onSelectionChange, focused, onItemClick, state, 0)
            key = ListItemAccessor(7,items)
        }
        lazyListState.items(
            count = count,
            key = null,
            contentType = key,
            itemContent = lazyItemContent(composableLambdaInstance(802480018, true, compositeLambdaContent))
        )
    }

}
