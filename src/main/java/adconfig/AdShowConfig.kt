package adconfig

import androidx.compose.runtime.d0_2
import com.android.now.tellato.core.advert.config.AdShowBean

/** The per-placement show switches from remote config; null when the config cannot be read. */
object AdShowConfig {
    private val beans = lazy(d0_2(5))

    @Suppress("UNCHECKED_CAST")
    val showBeans: List<AdShowBean>? get() = beans.value as List<AdShowBean>?
}
