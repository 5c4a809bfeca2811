/* Stand-in for Firebase Remote Config's set of values; see FirebaseRemoteConfig. */
package com.google.firebase.remoteconfig.internal

import org.json.JSONObject

class ConfigContainer(val configs: JSONObject)
