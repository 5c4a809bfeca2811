package exception

/** A failure the app reports as a Result rather than throws. */
class AppException(message: String) : Exception(message)
