/*
 * Draws a 56 dp search row with a back button and then a single-line text field that fills the
 * rest of the row, drawn through SearchContentLambda's decoration. The caller owns the query: each
 * keystroke goes out through onQueryChange, and the field shows only the query that is passed back
 * in. A LaunchedEffect keyed on expanded and enabled hands the focus requester to
 * FocusRequestCoroutine. The keyboard's search key sends the current query to onSearch.
 */
@file:JvmName("NetworkUtils")

package searchbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.now.shortdrama.R
import com.android.now.shortdrama.ui.components.search.FocusRequestCoroutine
import com.android.now.shortdrama.ui.components.search.SearchContentLambda
import theme.GradientStart

/**
 * The search bar: back, then the search box, decorated by SearchContentLambda (icon, hint, clear).
 * The box takes the focus while expanded and enabled; the keyboard's search action confirms.
 */
@Composable
fun SearchContent(
    modifier: Modifier = Modifier,
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onClear: (() -> Unit)?,
    hint: String,
    expanded: Boolean,
    enabled: Boolean,
    onBack: () -> Unit,
) {
    // Remembered so that the same requester stays attached to the field across recompositions; the
    // effect below drives focus through it.
    val focusRequester = remember { FocusRequester() }
    // Seeded from expanded on the first composition only: remember has no key, so later changes of
    // expanded do not reset it. The decoration box receives this state.
    val active = remember { mutableStateOf(expanded) }
    // Keyed on both flags, so a change to either one cancels the running coroutine and starts a
    // new FocusRequestCoroutine with the new values.
    LaunchedEffect(expanded, enabled) { FocusRequestCoroutine(expanded, enabled, focusRequester).invoke(this) }
    Row(modifier.fillMaxWidth().padding(end = 16.dp).height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.search_back), tint = Color.White)
        }
        // weight(1f) lets the field take all the width the back button leaves, minus the row's 16
        // dp end padding.
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.weight(1f).height(40.dp).focusRequester(focusRequester),
            enabled = enabled,
            singleLine = true,
            textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
            cursorBrush = SolidColor(GradientStart),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch(query) }),
            decorationBox = { inner -> SearchContentLambda(query, onClear, hint, active).invoke(inner, currentComposer, 0) },
        )
    }
}
