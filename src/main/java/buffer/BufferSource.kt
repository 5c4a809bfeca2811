package buffer

/** Okio's buffered source. */
typealias BufferSource = okio.BufferedSource
