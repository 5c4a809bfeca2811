/*
 * The app's side of an ad platform: the ad units it manages, keyed by ad unit id.
 */
package admodule

import com.synerix.android.basead3.ad.base.AdEntityInfo

class AppAdModule(val adUnits: Map<String, AdEntityInfo>)
