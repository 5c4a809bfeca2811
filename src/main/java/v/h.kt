package v

import androidx.compose.foundation.layout.Arrangement

/** Arrangement's defaults under the names lowered code reads them by. */
object h {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
}
