package searchbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.now.shortdrama.R
import com.android.now.shortdrama.ui.components.search.FocusRequestCoroutine
import com.android.now.shortdrama.ui.components.search.SearchActionCallback
import theme.GradientStart

object NetworkUtils {
    /**
     * The search bar: a back arrow, then a rounded box with the search icon, the text (or [hint]
     * while it is empty) and a clear button. The keyboard's search key reports the text; the box
     * takes the focus when [expanded] and [enabled].
     */
    @JvmStatic
    @Composable
    fun SearchContent(
        modifier: Modifier = Modifier,
        query: String,
        onQueryChange: (String) -> Unit,
        onSearch: (String) -> Unit,
        onClear: () -> Unit,
        hint: String = "",
        expanded: Boolean = true,
        enabled: Boolean = true,
        onBack: () -> Unit = {},
    ) {
        val focusRequester = remember { FocusRequester() }
        val clearVisible = remember { mutableStateOf<Any?>(true) }
        LaunchedEffect(expanded, enabled) { FocusRequestCoroutine(expanded, enabled, focusRequester).invoke(this) }
        Row(modifier.height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.search_back), tint = Color.White)
            }
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.weight(1f).padding(end = 16.dp).height(40.dp).focusRequester(focusRequester),
                enabled = enabled,
                singleLine = true,
                textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
                cursorBrush = SolidColor(GradientStart),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch(query) }),
                decorationBox = { field ->
                    Row(
                        Modifier.background(Color(0x29FFFFFF), RoundedCornerShape(8.dp)).padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Filled.Search, null, Modifier.size(20.dp), tint = Color(0x99FFFFFF))
                        Box(Modifier.weight(1f).padding(horizontal = 8.dp), contentAlignment = Alignment.CenterStart) {
                            if (query.isEmpty()) {
                                Text(hint, color = Color(0x52FFFFFF), fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            }
                            field()
                        }
                        if (query.isNotEmpty()) {
                            val clear = remember(onClear) { SearchActionCallback(onClear, clearVisible, 0) }
                            Icon(
                                Icons.Filled.Close, stringResource(R.string.search_clear),
                                Modifier.size(20.dp).clickable { clear() }, tint = Color.White,
                            )
                        }
                    }
                },
            )
        }
    }
}
