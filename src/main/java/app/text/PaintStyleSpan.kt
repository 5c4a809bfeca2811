/*
 * Applies a DrawStyle to a TextPaint each time the span updates the draw state. A fill style
 * switches the paint to FILL. A stroke style switches it to STROKE, copies width, miter, join and
 * cap, and clears any path effect. Any other style throws.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.drawing.DrawStyle
import app.drawing.FillStyle
import app.drawing.StrokeStyle

class PaintStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is left alone and nothing happens.
        paint?.let {
            when (this.style) {
                FillStyle -> {
                    it.style = Paint.Style.FILL
                }
                is StrokeStyle -> {
                    it.style = Paint.Style.STROKE
                    val strokeStyle = this.style
                    it.strokeWidth = strokeStyle.width
                    it.strokeMiter = strokeStyle.miter
                    // Join and cap codes map by position 0, 1, 2. Unknown codes fall back to MITER
                    // and BUTT, so join 5 with cap 9 gives mitered corners and butt ends.
                    it.strokeJoin = when (strokeStyle.join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    it.strokeCap = when (strokeStyle.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    it.pathEffect = null
                }
                else -> throw kotlin.NoWhenBranchMatchedException()
            }
        }
    }
}
