package androidx.constraintlayout.compose

import aderror.AdErrorData
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.android.now.shortdrama.R
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.synerix.android.basead3.ad.base.AdContent

/**
 * Static helpers the code reaches under this name.
 */
object a_2 {
    /** The render updater AppServices.registerLoader refreshes after a registration (none is set). */
    @JvmField
    var b: Any? = null

    @JvmStatic
    fun x(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

    /** The SDK error as the ad layer keeps it. */
    @JvmStatic
    fun A(error: AdError): AdErrorData = AdErrorData(error.code, error.message, error.domain)

    /** The mediation source named by the adapter that served the ad. */
    @JvmStatic
    fun B(responseInfo: ResponseInfo?): AdContent {
        val adapter = responseInfo?.mediationAdapterClassName?.lowercase() ?: return AdContent.Unknown
        return when {
            "admob" in adapter -> AdContent.Admob
            "applovin" in adapter -> AdContent.AppLovin
            "inmobi" in adapter -> AdContent.InMobi
            "vungle" in adapter -> AdContent.Vungle
            "pangle" in adapter -> AdContent.Pangle
            "mintegral" in adapter -> AdContent.Mintegral
            else -> AdContent.Unknown
        }
    }

    /** The paid value in currency units, from the SDK's micros. */
    @JvmStatic
    fun z(value: AdValue): model.AdValue {
        val precision = when (value.precisionType) {
            AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
            AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
            AdValue.PrecisionType.PRECISE -> "PRECISE"
            else -> "UNKNOWN"
        }
        return model.AdValue(value.valueMicros / 1_000_000.0, value.currencyCode, precision)
    }

    /** The text without leading and trailing whitespace. */
    @JvmStatic
    fun Q(text: CharSequence): CharSequence = text.trim()

    /** The flow's current value as Compose state, so the caller recomposes when it changes. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun <T> o(flow: kotlinx.coroutines.flow.StateFlow<T>): androidx.compose.runtime.State<T> =
        flow.collectAsState()

    /**
     * The My List delete confirmation: [title], [message], the [label] button that runs [onAction],
     * and Cancel, which like a tap outside runs [onDismiss].
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun a(title: String, message: String, label: String, onAction: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onAction) { Text(label) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.history_clear_button)) } },
            title = { Text(title) },
            text = { Text(message) },
        )
    }
}
