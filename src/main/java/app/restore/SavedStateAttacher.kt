/*
 * Attaches saved-state handling to an owner once. attach requires the owner's lifecycle to still
 * be INITIALIZED and attached to be false. It then runs onAttach, registers a lifecycle observer
 * built from this instance, and sets attached, so a repeated call fails its check.
 */
package app.restore

import android.os.Bundle
import androidx.lifecycle.p_2
import androidx.lifecycle.z_2
import app.registry.ProviderRegistry
import app.savedstate.SavedStateOwner
import com.android.now.tellato.ui.screens.drama.CredentialsFactory
import java.util.LinkedHashMap

class SavedStateAttacher(
    val owner: SavedStateOwner,
    val onAttach: CredentialsFactory,
) {
    var savedState: Bundle? = null
    var allowSave = true
    var attached = false
    var restored = false
    val registry = ProviderRegistry()
    val providers = LinkedHashMap<String, Any?>()

    fun attach() {
        check((owner.lifecycle as z_2).d == p_2.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(!attached) { "SavedStateRegistry was already attached." }
        onAttach()
        owner.lifecycle.a(androidx.activity.e_2(this, 2))
        attached = true
    }
}
