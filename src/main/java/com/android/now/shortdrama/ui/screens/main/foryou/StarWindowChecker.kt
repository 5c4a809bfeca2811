package com.android.now.shortdrama.ui.screens.main.foryou

/** The For You page's and the home dialogs' fixed log lines, by index. */
typealias StarWindowChecker = com.android.now.tellato.ui.screens.main.foryou.ForYouLogMessages
