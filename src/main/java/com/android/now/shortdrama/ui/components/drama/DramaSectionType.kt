package com.android.now.shortdrama.ui.components.drama

/** The horizontal sections of the popular page; each has its own title and card tag. */
enum class DramaSectionType {
    ANIME,
    TRENDING,
    NEW_RELEASE,
}
