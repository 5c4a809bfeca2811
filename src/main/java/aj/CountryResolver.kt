package aj

import android.content.Context
import android.telephony.TelephonyManager

/** The user's country as an ISO code: the SIM's, else the network's, else the locale's. */
object CountryResolver {
    fun countryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return (telephony?.simCountryIso?.takeIf { it.isNotBlank() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
            ?: context.resources.configuration.locales[0].country).uppercase()
    }
}
