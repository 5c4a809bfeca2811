package com.android.now.tellato.ui.components.drama

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A drama cover, under the argument names the carousel passes; the other half's cover card. */
@Composable
fun CoverImage(modifier: Modifier, url: String, title: String, tag: String?, index: Int, id: String?, name: String?) =
    com.android.now.shortdrama.ui.components.drama.CoverImage(modifier, url, title, tag, index, id, name)
