package com.android.now.shortdrama.ui.screens.search

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.f2_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import base.ActivityAdHost

/**
 * The search page, opened from the home search bar with the bar's hot word in
 * "key_search_hot_word"; drawn by SearchScreenContent. A tapped result opens
 * the player.
 */
class SearchActivity : ActivityAdHost() {

    val viewModel: SearchViewModel by viewModels()

    /** The hot word from the intent, null without one. */
    val hotWord: String? by lazy { SearchActivityAction(this, 0).invoke() as String? }

    /** Starts the player for a tapped result. */
    val dramaDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /** The scaffold's content (gestures.x_2 kind 8 in the lowered code): the search screen in a column inside the scaffold's padding. */
    val scaffoldContent: (PaddingValues, Composer, Int) -> Unit = { padding, composer, _ ->
        composer.compose {
            Column(Modifier.fillMaxSize().padding(padding)) {
                val onDramaClick = f2_2(this@SearchActivity, 19)
                SearchScreen(viewModel, hotWord ?: "", { onDramaClick(it) }, { SearchActivityAction(this@SearchActivity, 1).invoke() })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(SystemBarStyle.dark(Color.Black.toArgb()), SystemBarStyle.dark(Color.Black.toArgb()))
        super.onCreate(savedInstanceState)
        setContent { SearchScreenContent(this, 0).invoke(currentComposer, 0) }
    }
}
