/* Builds crash-report settings from their JSON, with the clock AppBootstrap gives. */
package settings

import app.drama.AppBootstrap
import org.json.JSONObject

interface RetrySettingsFactory {
    fun getEvaluatedValue(bootstrap: AppBootstrap?, json: JSONObject?): RetrySettings
}
