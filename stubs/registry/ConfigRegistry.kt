/* Stand-in for the TTSDK's registry of per-business configs (in no file of the app), which
 * the AppLog wrappers (com/prirovio/common/applog) read: the app registers no TTSDK config, so there
 * is none for any business and app id, and a device id update changes nothing. */
package registry

import model.DetailContinuation

object ConfigRegistry {
    @JvmStatic fun getConfig(bizType: Int, appId: String?): DetailContinuation? = null

    @JvmStatic fun onDeviceIdUpdated(appId: String?) {}
}
