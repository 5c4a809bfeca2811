package base

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Base of the app's dialog fragments that draw their own Compose content on a bare window. */
open class BaseFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }
}
