/*
 * Finds the most common colour of a loaded Coil image and stores it in dominantColor. A bitmap is
 * needed for Palette. The source bitmap is reused when it matches the image size and chosen
 * config; a hardware bitmap is copied to a software one; otherwise the image is drawn into a new bitmap.
 */
package com.android.now.tellato.ui.screens.recommend

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.palette.graphics.Palette
import coil3.BitmapImage
import coil3.compose.AsyncImagePainter

fun DominantColorCoroutine(success: AsyncImagePainter.State.Success, dominantColor: MutableState<Int?>) {
    val image = success.result.image
    val w = image.width
    val h = image.height

    val source = (image as? BitmapImage)?.bitmap
    val hardware = source != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        source.config == Bitmap.Config.HARDWARE
    val config = if (hardware) Bitmap.Config.ARGB_8888 else source?.config ?: Bitmap.Config.ARGB_8888

    // 尺寸与格式一致时直接复用原 bitmap
    val bmp = if (source != null && source.width == w && source.height == h && source.config == config) {
        source
    } else if (hardware && source != null) {
        source.copy(config, false)
    } else {
        Bitmap.createBitmap(w, h, config).also { tmp ->
            image.draw(Canvas(tmp)) // 绘制到临时bitmap
        }
    }

    val pb = Palette.Builder(bmp).maximumColorCount(8)
    // generate with a listener delivers its result later, so dominantColor changes after this
    // function returns. With no swatches, the old value is kept.
    pb.generate { palette ->
        val best = palette?.swatches?.maxByOrNull { it.population }
        if (best != null) {
            dominantColor.value = best.rgb
        }
    }
}
