package messages

import com.android.now.shortdrama.data.repository.drama.DramaRepository
import com.android.now.tellato.data.repository.drama.DramaListRepository
import java.util.Locale

/** Device details for the error reports. */
object PendingMessages {
    /** The country the device is set to, e.g. "US". */
    fun describe(): String = Locale.getDefault().country

    /** Whether [text] is null or empty (AppBootstrap's stored code). */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** Loads [categoryId]'s first page into the category page's list (TabSelectionHandler). */
    @JvmStatic
    fun preloadCategory(repository: DramaListRepository, categoryId: Long, skipIfLoaded: Boolean) {
        (repository.source as? DramaRepository)?.categoryId = categoryId
        repository.startPreload(skipIfLoaded)
    }
}
