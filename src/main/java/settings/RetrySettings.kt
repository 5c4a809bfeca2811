/* Crash-report settings: when they expire, the session limits, the feature switches and the on-demand
 * upload rate and back-off. */
package settings

import androidx.work.p_2
import flags.FeatureSwitches

class RetrySettings(
    val expiresAtMillis: Long,
    val sessionData: p_2?,
    val featureSwitches: FeatureSwitches,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)
