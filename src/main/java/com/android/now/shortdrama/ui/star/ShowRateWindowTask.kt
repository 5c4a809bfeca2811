package com.android.now.shortdrama.ui.star

import androidx.fragment.app.FragmentActivity
import com.android.now.tellato.ui.star.showRateWindowTask

/** Shows the rating window for [from] when the gate allows it; true when it was shown. */
suspend fun ShowRateWindowTask(activity: FragmentActivity, from: FromValueHolder): Boolean =
    showRateWindowTask(activity, from)
