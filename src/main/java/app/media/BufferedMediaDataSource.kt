/*
 * Presents either a w_2 or a ByteBuffer as a MediaDataSource. Which secondary constructor was used
 * fixes the kind, and with it the branch that every override takes.
 */
package app.media

import android.media.MediaDataSource
import bl.w_2
import java.nio.ByteBuffer
import java.util.concurrent.locks.ReentrantLock

internal class BufferedMediaDataSource private constructor(private val kind: Int, private val source: Any) : MediaDataSource() {
    constructor(w: w_2) : this(0, w)
    constructor(buffer: java.nio.ByteBuffer) : this(1, buffer)

    override fun readAt(position: Long, buffer: ByteArray?, offset: Int, length: Int): Int {
        return when (kind) {
            0 -> {
                val delegate = source as w_2
                val array = buffer!!
                val lock: ReentrantLock = delegate.d
                lock.lock()
                // The closed flag b is checked while holding d. A closed delegate raises
                // IllegalStateException instead of being read.
                try {
                    if (delegate.b) {
                        throw IllegalStateException("closed")
                    }
                } finally {
                    lock.unlock()
                }
                return delegate.a(position, offset, array, length)
            }
            else -> {
                val byteBuffer = source as ByteBuffer
                // Returning -1 at or past the limit signals end of data to MediaDataSource.
                if (position >= byteBuffer.limit()) {
                    return -1
                }

                byteBuffer.position(position.toInt())
                // Copies at most what lies between position and limit. For example, limit 100,
                // position 90 and length 32 copy 10 bytes.
                val toRead = minOf(length, byteBuffer.remaining())
                byteBuffer.get(buffer, offset, toRead)
                return toRead
            }
        }
    }

    override fun getSize(): Long {
        return when (kind) {
            0 -> {
                val delegate = source as w_2
                return delegate.size()
            }
            else -> (source as java.nio.ByteBuffer).limit().toLong()
        }
    }

    /**
     * Only the w_2 variant is closed. A ByteBuffer source is left as it is.
     */
    override fun close() {
        when (kind) {
            0 -> {
                val delegate = source as w_2
                delegate.close()
            }
        }
    }
}
