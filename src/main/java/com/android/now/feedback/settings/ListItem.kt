package com.android.now.feedback.settings

/** A feedback type: the key the form receives and the string resource of its label. */
typealias ListItem = Pair<String, Int>
