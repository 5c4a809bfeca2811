package region

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** The device's country code: the SIM's, else the network's, else the locale's. */
fun getCurrentCountry(context: Context): String {
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    return listOf(tm?.simCountryIso, tm?.networkCountryIso, Locale.getDefault().country)
        .firstOrNull { !it.isNullOrBlank() }.orEmpty()
}
