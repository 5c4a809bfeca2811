package app.result

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * Contract that creates an intent from an input and parses the returned result into an output.
 * A result may also be provided synchronously through [getSynchronousResult].
 */
abstract class ResultContract<Input, ParsedOutput> {
    /**
     * Creates the intent for [input].
     */
    abstract fun createIntent(context: FragmentActivity, input: Input): Intent

    /**
     * Converts the result code and intent into the output type.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): ParsedOutput

    /**
     * Returns a result that is available without starting an intent; null by default.
     */
    open fun getSynchronousResult(context: FragmentActivity, input: Input): SynchronousResult<ParsedOutput>? =
        null
}
