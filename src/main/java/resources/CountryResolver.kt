package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** stringResource, with and without format arguments, under the names lowered code calls them by. */
object CountryResolver {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String =
        (@Composable { androidx.compose.ui.res.stringResource(id) } as (Composer, Int) -> String)(composer, 1)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun formatStringResource(id: Int, args: Array<Any>, composer: Composer): String =
        (@Composable { androidx.compose.ui.res.stringResource(id, *args) } as (Composer, Int) -> String)(composer, 1)
}
