/*
 * Error code and message, with shared constants for empty parameters, load failure and
 * interception.
 */
package app.reward

data class ErrorInfo (
    val errorCode: Int,
    val errorMessage: String) {
    companion object {
        val PARAM_EMPTY = ErrorInfo(0, "param is empty")
        val LOAD_FAILED = ErrorInfo(-1, "load failed")
        val INTERCEPT = ErrorInfo(-2, "intercept")
    }
}
