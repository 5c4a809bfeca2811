package source

/** Base of the device-info key holders; each passes the kind of key it holds. */
open class SourceUtils(val kind: Int)
