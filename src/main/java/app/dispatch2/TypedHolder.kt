package app.dispatch2

/** A request and its address, as the signer hands them back. */
typealias TypedHolder = Pair<Any, Any>
