/*
 * Holds a mode number and an optional Context and uses them for three separate jobs: opening a
 * FrameworkOpenHelper from a configuration, wiring an AppComponent graph, and choosing which
 * CoinPreferenceCollector build returns. The Context must be supplied through the two-argument
 * constructor before create or createDependencies is called, because both fail without it. A
 * static helper maps a format's MIME type to one of a few fixed support values.
 */
package app.db.room

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.os.Build
import androidx.compose.foundation.lazy.layout.y1_2
import androidx.lifecycle.f1_2
import androidx.media3.common.g0_2
import androidx.media3.common.r_2
import androidx.media3.exoplayer.e_2
import cache.CacheFactory
import common.SwitchingFactory
import component.AppComponent
import component.SharedFactory
import framework.FrameworkOpenHelper
import inject.DoubleCheck
import kotlinx.coroutines.flow.j_2
import loader.CoinPreferenceCollector
import loader.FeedListContinuation
import loader.LoaderFactory
import loader.PreferenceStore
import loader.StarShowCoroutine
import local.LocalSourceFactory
import main.MainFactory
import network.ClientFactory
import repository.RepositoryFactory
import settings.SettingsFactory
import sqlite.OpenHelper
import sqlite.OpenHelperCallback
import sqlite.OpenHelperFactory
import usecase.UseCaseFactory
import util.ParserFactory
import viewmodel.ViewModelFactory

class ServiceModule : OpenHelperFactory, LoaderFactory {
    @JvmField
    val mode: Int

    @JvmField
    var context: Context? = null

    /**
     * The no-argument form leaves context null and sets mode 4, which build treats like any mode
     * other than 2.
     */
    constructor() {
        this.mode = 4
    }

    constructor(context: Context?, mode: Int) {
        this.mode = mode
        this.context = context
    }

    /**
     * Rejects a configuration that lacks its callback or name. It then builds a fresh
     * configuration from the stored context with the last argument set to true and opens the
     * helper from that configuration's fields, so the incoming configuration's context is never
     * used.
     */
    override fun create(configuration: y1_2): OpenHelper {
        // Throws NullPointerException when the module was built without a Context.
        val _context = context!!
        val mName = configuration.f as String?
        val Name = configuration.g as OpenHelperCallback?
        requireNotNull(Name) { "Must set a callback to create the configuration." }
        require(!(mName == null || mName.isEmpty())) { "Must set a non-null database name to a configuration that uses the no backup directory." }

        val noBackupConfiguration = y1_2(_context, mName, Name, true)
        return FrameworkOpenHelper(
            noBackupConfiguration.d as Context,
            noBackupConfiguration.f as String,
            noBackupConfiguration.g as OpenHelperCallback,
            noBackupConfiguration.c
        )
    }

    companion object {
        @JvmStatic
        fun getMimeSupport(format: r_2): Int {
            val mimeType = format.n
            // A missing MIME type, or one that g0_2.l rejects, gets the all-zero value before any
            // name is matched.
            if (mimeType == null || !g0_2.l(mimeType)) {
                return e_2.f(
                    0,
                    0,
                    0,
                    0
                )
            }
            val imageType = when (mimeType) {
                "image/avif" -> 0
                "image/heic" -> 1
                "image/heif" -> 2
                "image/jpeg" -> 3
                "image/webp" -> 4
                "image/bmp" -> 5
                "image/png" -> 6
                else -> -1
            }
            return when (imageType) {
                0 -> {
                    if (Build.VERSION.SDK_INT >= 34) e_2.f(4, 0, 0, 0) else e_2.f(1, 0, 0, 0)
                }

                1, 2, 3, 4, 5, 6 -> {
                    e_2.f(4, 0, 0, 0)
                }

                else -> e_2.f(1, 0, 0, 0)
            }
        }
    }

    /**
     * Wires providers in dependency order: context first, then storage and settings, then the
     * client and the repository provider built on settings, then cache and the f1_2, use-case and
     * view-model factories, ending with the root provider. One repositoryProvider instance fills
     * several argument slots, so all consumers share it. Throws IllegalStateException naming
     * Context when none was set.
     */
    fun createDependencies(): AppComponent {
        val context = context ?: throw IllegalStateException(
            Context::class.java.canonicalName + " must be set"
        )
        val component = AppComponent()
        component.sharedProvider = DoubleCheck.provider(SharedFactory.INSTANCE)
        val contextProvider = j_2(context, 3)
        component.contextProvider = contextProvider
        val localSourceFactory = LocalSourceFactory(contextProvider)
        component.storageProvider = DoubleCheck.provider(RepositoryFactory(contextProvider, localSourceFactory))
        val settingsContext = component.contextProvider
        component.settingsFactory = SettingsFactory(settingsContext, 20)
        val clientProvider = DoubleCheck.provider(ClientFactory(settingsContext))
        val repositoryProvider = DoubleCheck.provider(SwitchingFactory(14, component.settingsFactory, clientProvider))
        component.repositoryProvider = repositoryProvider
        val parserFactory = ParserFactory()
        val sharedContext = component.contextProvider
        val cacheFactory = CacheFactory(sharedContext, repositoryProvider, parserFactory, 16)
        val sharedProvider = component.sharedProvider
        val storageProvider = component.storageProvider
        val lifecycleFactory = f1_2(sharedProvider, storageProvider, cacheFactory, repositoryProvider, repositoryProvider, 2)
        val useCaseFactory = UseCaseFactory(
            sharedContext,
            storageProvider,
            repositoryProvider,
            cacheFactory,
            sharedProvider,
            repositoryProvider,
            repositoryProvider,
            2
        )
        val viewModelFactory = ViewModelFactory(11, sharedProvider, repositoryProvider, cacheFactory, repositoryProvider)
        component.rootProvider = DoubleCheck.provider(MainFactory(lifecycleFactory, useCaseFactory, viewModelFactory, 25))
        return component
    }

    /**
     * Mode 2 gives a StarShowCoroutine on the stored context. Every other mode, including the
     * default 4, gives a FeedListContinuation built from store.build with the boxed Int and
     * AssetFileDescriptor classes. Nothing checks the context here, so it may be null.
     */
    override fun build(store: PreferenceStore): CoinPreferenceCollector {
        return when (mode) {
            2 -> StarShowCoroutine(context, 0)
            else -> FeedListContinuation(context, store.build(Int::class.javaObjectType, AssetFileDescriptor::class.java))
        }

    }
}
