/* Stand-in for the TTSDK's config of one business (in no file of the app): the app id,
 * context and channel that the AppLog wrappers (com/prirovio/common/applog) start an instance with. */
package model

import android.content.Context

class DetailContinuation(@JvmField val appId: String?, @JvmField val context: Context?, @JvmField val channel: String?)
