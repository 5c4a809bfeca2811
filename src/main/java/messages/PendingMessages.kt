package messages

import java.util.Locale

/** Device details for the error reports. */
object PendingMessages {
    /** The country the device is set to, e.g. "US". */
    fun describe(): String = Locale.getDefault().country
}
