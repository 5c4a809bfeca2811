package dialog

import android.app.Activity

/** The waiting dialog shown over [activity] with [message] while an ad is prepared. */
class ProgressDialog(activity: Activity, message: String) : android.app.ProgressDialog(activity) {
    init {
        setMessage(message)
    }
}
