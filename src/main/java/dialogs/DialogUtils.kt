package dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows dialog fragments. */
object DialogUtils {
    /** Shows [dialog] under [tag] unless the manager has already saved its state. */
    fun show(dialog: DialogFragment, manager: FragmentManager, tag: String) {
        if (!manager.isStateSaved && !manager.isDestroyed) dialog.show(manager, tag)
    }

    fun showDialog(dialog: DialogFragment, manager: FragmentManager, tag: String) = show(dialog, manager, tag)

    fun showSafely(dialog: DialogFragment, manager: FragmentManager, tag: String) = show(dialog, manager, tag)
}
