/*
 * Provides lambda factories: item content for tag labels, a sticky header with a title, an end
 * icon and a bottom divider, a font resolver that records non-immutable typefaces on paragraph
 * intrinsics, and a cursor factory that binds a support query's arguments before creating a
 * cursor. The file-level suppression lets the code reach internal members such as
 * resolvedTypefaces and TypefaceDirtyTrackerLinkedList. The factories share no state, and each
 * returns a lambda that its caller invokes later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.shortdrama.ui.components.drama

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import androidx.compose.ui.unit.dp
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import modifiers.ClickModifiers
import theme.LocalCoreColorScheme as LocalAppColors

/**
 * tags[index] throws for an index at or above tags.size, so the item count used with this lambda
 * must not exceed tags.size.
 */
fun tagLabelItems(tags: List<String>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    TagLabel(tags[index])
}

/**
 * Immutable results are unwrapped and returned directly; every other result adds one node to the
 * head of intrinsics.resolvedTypefaces, so that list grows by one per such resolution.
 */
internal fun typefaceResolver(
    intrinsics: AndroidParagraphIntrinsics
): (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface = { fontFamily, fontWeight, fontStyle, fontSynthesis ->
    val result = intrinsics.fontFamilyResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
    if (result !is TypefaceResult.Immutable) {
        // Track mutable results so later font loads can be detected
        val previous = intrinsics.resolvedTypefaces
        val newHead = TypefaceDirtyTrackerLinkedList(result, previous)
        intrinsics.resolvedTypefaces = newHead
        // Returns the node's initial value cast to Typeface; the cast throws if the value is not a
        // Typeface.
        newHead.initial as Typeface
    } else {
        result.value as Typeface
    }
}

/**
 * The database argument is ignored. query must be non-null, otherwise the !! throws
 * NullPointerException. Wrapping it in FrameworkSQLiteProgram lets the support query bind its
 * arguments onto the framework query, and SQLiteCursor is then created over that same query and
 * driver.
 */
fun sqliteCursorFactory(
    supportQuery: SupportSQLiteQuery
): (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor = { _, driver, editTable, query ->
    supportQuery.bindTo(FrameworkSQLiteProgram(query!!))
    SQLiteCursor(driver, editTable, query)
}

/**
 * The item index is ignored, so each header item renders the same title, icon and divider; the
 * 60.dp box centers its children, and the icon and divider override this with their own alignment.
 */
fun stickyHeaderContent(onClick: () -> Unit): @Composable LazyItemScope.(Int) -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(LocalAppColors.current.background, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(2131951740),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
        // The modifier from ClickModifiers.withClick wraps the padding and the size, so its area
        // covers the 24.dp icon plus 16.dp on each side, 56.dp square.
        Image(
            painter = painterResource(2131231133),
            contentDescription = null,
            modifier = ClickModifiers.withClick(5, Modifier.align(Alignment.CenterEnd), onClick, false)
                .padding(16.dp)
                .size(24.dp)
        )
        // Aligned to the bottom, so the 0.5.dp line marks the header's lower edge.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
            thickness = 0.5.dp,
            color = LocalAppColors.current.divider
        )
    }
}
