/*
 * ActionTask is a no-argument function whose kind picks one of five jobs on source: build a shader
 * from a brush span's current size, delegate to a time source, create a SQLite open helper from a
 * config, cast a certificate chain's entries, or send an HTTP/2 ping. Each branch casts source to
 * the type it needs, so a kind paired with the wrong source fails with a ClassCastException.
 */
package app.text

import android.database.sqlite.SQLiteOpenHelper
import app.adapter.CallbackAdapter
import app.geometry.Dp
import app.http2.Connection
import app.http2.ErrorCode
import app.net.CertificateChain
import app.sqlite.HelperConfig
import app.sqlite.OpenHelper
import java.io.File
import java.io.IOException
import java.security.cert.X509Certificate
import kotlin.time.AbstractLongTimeSource

class ActionTask(val source: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val span = source as BrushSpan
                val sizeState = span.sizeState
                // a packed pair of NaNs marks an unspecified size
                if ((sizeState.value as Dp).packedValue == 9205357640488583168L ||
                    Dp.isEmpty((sizeState.value as Dp).packedValue)
                ) {
                    null
                } else {
                    // Only a specified, non-empty size reaches here, and its packed value goes
                    // straight to createShader.
                    span.brush.createShader((sizeState.value as Dp).packedValue)
                }
            }
            1 -> AbstractLongTimeSource.a(source as AbstractLongTimeSource)
            2 -> {
                val config = source as HelperConfig
                val callback = config.callback
                val context = config.context
                val path = config.name
                val result: SQLiteOpenHelper
                // A name plus the no-backup flag places the database under noBackupFilesDir by
                // absolute path. A null name or a cleared flag passes the name through unchanged.
                if (path != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, path).absolutePath
                    result = OpenHelper(context, absolutePath, CallbackAdapter(21), callback)
                } else {
                    result = OpenHelper(context, path, CallbackAdapter(21), callback)
                }
                // The write-ahead logging setting is applied after construction, before the helper
                // is returned.
                result.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                result
            }
            // Every entry is cast, so a single non-X509 certificate makes the whole call throw.
            3 -> (source as CertificateChain).certificates().map { it as X509Certificate }
            else -> {
                val connection = source as Connection
                try {
                    // A failed ping write fails the whole connection with PROTOCOL_ERROR as both
                    // codes and the IOException as cause. Either way the task returns Unit.
                    connection.writer.sendPing(2, 0, false)
                } catch (e: IOException) {
                    connection.failConnection(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                }
                Unit
            }
        }
    }
}
