/*
 * Works out Android platform level from the SDK number and, on pre-release builds, from the
 * codename string. The init block fixes BASE_VERSION at 0 and queries extension levels once when
 * the object is first used. isAtLeastAndroid12 relies on isCodenameAtLeast for devices that report
 * SDK 30 but run a preview build.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object BuildCompat {
    val BASE_VERSION: Int

    init {
        BASE_VERSION = 0
        // The extension versions are queried; the results are not used.
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(30)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(31)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(33)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    /**
     *
     * Checks if the Android codename is at least the given codename.
     * Release builds ("REL") always return false.
     */
    fun isCodenameAtLeast(codename: String): Boolean {
        val buildCodename: String = Build.VERSION.CODENAME
        if ("REL" != buildCodename) {
            // Only BAKLAVA gets a numeric rank here (0). Every other codename stays null and is
            // compared as text further down.
            val baklava: Int? =
                if (buildCodename.uppercase(Locale.ROOT).equals("BAKLAVA")) 0 else null
            val requiredBaklavaCodename: Int? =
                if (codename.uppercase(Locale.ROOT).equals("BAKLAVA")) 0 else null
            // Both codenames are BAKLAVA, so 0 >= 0 and the result is true.
            if (baklava != null && requiredBaklavaCodename != null) {
                return baklava >= requiredBaklavaCodename
            } else if (baklava == null && requiredBaklavaCodename == null) {
                // For plain codenames the comparison is on the upper-cased strings. A build "T"
                // against a required "S" gives a compareTo of 1, so the result is true. "R"
                // against "S" is negative, so the result is false.
                return buildCodename.uppercase(Locale.ROOT)
                    .compareTo(codename.uppercase(Locale.ROOT)) >= 0
            } else {
                // Reached only when exactly one side is BAKLAVA. A non-BAKLAVA build against a
                // required BAKLAVA gives false. A BAKLAVA build against any other required
                // codename falls through and returns true.
                if (baklava == null) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Checks if the device SDK is at least {@value android.os.Build.VERSION_CODES#S},
     * or the device SDK is 30 and its codename is at least `S`.
     */
    val isAtLeastAndroid12: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
            (Build.VERSION.SDK_INT >= 30 && isCodenameAtLeast("S"))


}
