/*
 * Abstract base built only by subclasses; passes 0 to SourceUtils and exposes a static DEFAULT of
 * 0.
 */
package app.device.info

import source.SourceUtils

abstract class DeviceBrandKeys protected constructor() : SourceUtils(0) {
    companion object {
        @JvmField
        val DEFAULT: Int = 0
    }
}
