/*
 * Runs a palette generator on an AsyncTask worker thread, then on the main thread picks one color
 * from the result and writes it into a Compose state held by the adapter.
 */
package app.palette.task

import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.adapter.CallbackAdapter
import com.bumptech.glide.c_2
import palette.PaletteBuilder

class PaletteTask(@JvmField val generator: PaletteBuilder, @JvmField val holder: CallbackAdapter) :
    AsyncTask<Bitmap, Void, Palette?>() {

    /**
     * The bitmaps passed to execute are ignored because the generator already holds its input; a
     * failure is logged and yields null.
     */
    override fun doInBackground(vararg bitmaps: Bitmap?): Palette? {
        // Generates the palette off the main thread
        return try {
            generator.generate()
        } catch (e: Exception) {
            Log.e("Palette", "Exception thrown during async generate", e)
            null
        }
    }

    override fun onPostExecute(palette: Palette?) {
        // Tries the vibrant, dark vibrant, light vibrant, dominant and muted swatches in turn, and
        // the last three pass through c_2.g with 0.3, 0.4 and 0.5. A null palette reaches the
        // final line, which uses the fixed 0xFF212121 color.
        val darkMutedColor = palette?.getSwatch(SwatchType.VIBRANT)?.rgb
            ?: palette?.getSwatch(SwatchType.DARK_VIBRANT)?.rgb
            ?: palette?.getSwatch(SwatchType.LIGHT_VIBRANT)?.rgb?.let { c_2.g(0.3f, it) }
            ?: palette?.dominantSwatch?.rgb?.let { c_2.g(0.4f, it) }
            ?: palette?.getSwatch(SwatchType.MUTED)?.rgb?.let { c_2.g(0.5f, it) }
            ?: c_2.g(0.3f, palette?.dominantSwatch?.rgb ?: Color(0xFF212121).toArgb())
        (holder.state as MutableState<Any?>).value = Color(darkMutedColor)
    }
}
