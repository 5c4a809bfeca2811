package androidx.compose.runtime

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope

import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ui.screens.main.MainActivity
import com.android.now.shortdrama.ui.screens.search.SearchActivity
import com.android.now.tellato.ui.screens.main.setCurrentPageWithoutAnimation

import java.io.IOException

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

/**
 * Single-argument function whose body is selected by [kind]; [captured] is the value
 * the selected body closes over.
 */
class f2_2(
    @JvmField val captured: Any?, @JvmField val kind: kotlin.Int,
) : kotlin.Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * Both captured and p1 are cast to the types the chosen kind expects, so a mismatch throws
     * ClassCastException. Kinds 3, 5, 8, 14, 15, 21, 22, 24, 26 and 27 return a computed value;
     * the rest return Unit.
     */
    override operator fun invoke(p1: kotlin.Any?): kotlin.Any? {
        return when (kind) {
            0 -> {
                // The Recomposer's effect-job completion handler; the state it moves (lock, runner
                // job, close cause) is private to the runtime, so the runtime's own handler runs.
                libraryLambda(
                    "androidx.compose.runtime.Recomposer", "effectJob\$lambda\$10\$lambda\$9",
                    captured as Recomposer, p1 as Throwable?,
                )
            }
            1 -> {
                // snapshotFlow's read observer: a state object is marked as read by a snapshot flow
                // (recordReadIn) before it joins the read set.
                libraryLambda(
                    "androidx.compose.runtime.SnapshotStateKt__SnapshotFlowKt\$snapshotFlow\$1",
                    "invokeSuspend\$lambda\$0",
                    captured as androidx.collection.MutableScatterSet<*>, p1,
                )
            }
            2 -> {
                // SnapshotStateObserver's read observer, which records the read under the current
                // scope in the observer's private scope map.
                libraryLambda(
                    "androidx.compose.runtime.snapshots.SnapshotStateObserver", "readObserver\$lambda\$7",
                    captured as androidx.compose.runtime.snapshots.SnapshotStateObserver, p1,
                )
            }
            3 -> {
                // FontFamilyResolverImpl's default typeface: the request is resolved again without its
                // font family (both classes are internal to compose ui-text).
                libraryLambda(
                    "androidx.compose.ui.text.font.FontFamilyResolverImpl", "createDefaultTypeface\$lambda\$0",
                    captured, p1,
                )
            }
            4 -> {
                // Room's connection manager keeps the opened support database.
                libraryLambda(
                    "androidx.room.RoomConnectionManager", "_init_\$lambda\$1",
                    captured, p1 as androidx.sqlite.db.SupportSQLiteDatabase,
                )
            }
            5 -> {
                // RoomDatabase's open-helper factory: createOpenHelper(config).
                libraryLambda(
                    "androidx.room.RoomDatabase", "createConnectionManager\$lambda\$1",
                    captured as androidx.room.RoomDatabase, p1 as androidx.room.DatabaseConfiguration,
                )
            }
            6 -> {
                // PolymorphicSerializer's descriptor: "type" (element 0) and "value" (element 1), and
                // the serializer's private annotations.
                libraryLambda(
                    "kotlinx.serialization.PolymorphicSerializer", "descriptor_delegate\$lambda\$1\$lambda\$0",
                    captured as kotlinx.serialization.PolymorphicSerializer<*>,
                    p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder,
                )
            }
            7 -> {
                // coil's DiskLruCache journal sink: an IOException only sets hasJournalErrors.
                libraryLambda("coil3.disk.DiskLruCache", "newJournalWriter\$lambda\$4", captured, p1 as IOException)
            }
            8 -> {
                val counter = captured as Ref.IntRef
                val entry = p1 as coil3.transform.Transformation
                "${counter.element++}:${entry.cacheKey}"
            }
            9 -> {
                val contextParameters = captured as com.android.now.shortdrama.core.advert.RewardAdManager
                val keys = p1 as kotlin.Boolean
                // A grant fires onRewardGranted before onAdClosed; a refusal fires only
                // onRewardNotGranted. The callback is cleared in both cases so it cannot fire
                // again, and isLoading is reset either way.
                if (keys) {
                    val logger = logging.AppLog.logger
                    logger.tag("s_RewardAdManager")
                    logger.debug(com.android.now.shortdrama.application.AppLambda(26))
                    contextParameters.callback?.onRewardGranted()
                    contextParameters.callback?.onAdClosed()
                    contextParameters.callback = null
                } else {
                    val logger = logging.AppLog.logger
                    logger.tag("s_RewardAdManager")
                    logger.debug(com.android.now.shortdrama.application.AppLambda(27))
                    contextParameters.callback?.onRewardNotGranted()
                    contextParameters.callback = null
                }
                contextParameters.isLoading = false
                kotlin.Unit
            }
            10 -> {
                // The uid manager's login callback (the uid it gave) on the user-init repository.
                val contextParameters = captured as com.android.now.shortdrama.data.repository.network.UserInitRepository
                val keys = p1 as kotlin.String
                val logger = logging.AppLog.logger
                logger.tag("s_Reward")
                logger.info(com.android.now.tellato.data.repository.network.LogMessageProvider(15))
                // An empty string skips the launch but can still be reported below.
                if (keys.isNotEmpty()) {
                    kotlinx.coroutines.h0_2.o(
                        contextParameters.uidScope,
                        null,
                        null,
                        { com.android.now.shortdrama.data.repository.network.UidLambda(keys).run() },
                        3,
                    )
                }
                // Once the flag is true, later calls send no further event.
                if (!contextParameters.hasReportedEarned) {
                    contextParameters.hasReportedEarned = true
                    @Suppress("UNCHECKED_CAST")
                    (contextParameters.events.value as kotlinx.coroutines.channels.Channel<kotlin.String?>).trySend(keys)
                    logger.tag("s_Reward")
                    logger.debug(com.android.now.tellato.data.repository.RepositoryTextEvent(keys, 22))
                }
                kotlin.Unit
            }
            11 -> {
                val episodes = captured as List<*>
                val parseFrame = p1 as androidx.compose.foundation.lazy.LazyListScope
                @Suppress("UNCHECKED_CAST")
                parseFrame.items(
                    episodes.size,
                    { index -> index },
                    { null },
                    com.android.now.shortdrama.ui.components.drama.tagLabelItems(episodes as List<String>),
                )
                kotlin.Unit
            }
            12 -> {
                val contextParameters = captured as com.android.now.shortdrama.presentation.viewmodel.DramaPlayerViewModel
                val keys = p1 as kotlin.Int
                val logger = logging.AppLog.logger
                logger.tag("s_dramaPlay")
                logger.debug(com.android.now.shortdrama.ui.components.drama.PlaybackLogMessage(keys, 11))
                kotlinx.coroutines.h0_2.o(
                    contextParameters.viewModelScope,
                    kotlinx.coroutines.Dispatchers.Main,
                    null,
                    { com.android.now.shortdrama.ui.screens.drama.PlayLambda(contextParameters, keys).run() },
                    2,
                )
                kotlin.Unit
            }
            13 -> {
                val contextParameters = captured as com.android.now.shortdrama.ui.screens.drama.DramaDialog
                val keys = p1 as kotlin.Int
                // The selection reaches the callback before the dialog is dismissed.
                contextParameters.onQualitySelected.invoke(keys)
                contextParameters.dismiss()
                kotlin.Unit
            }
            14 -> {
                val connection = captured as androidx.compose.ui.input.nestedscroll.NestedScrollConnection
                val velocity = p1 as kotlin.Float
                // Offers (0, velocity) to the connection as user input.
                connection.onPreScroll(
                    androidx.compose.ui.geometry.Offset(0.0f, velocity),
                    androidx.compose.ui.input.nestedscroll.NestedScrollSource.UserInput,
                )
                // The velocity is returned unchanged, whatever onPreScroll does with it.
                velocity
            }
            15 -> {
                val imageLoader = captured as coil3.Image?
                p1 as coil3.request.ImageRequest
                // The request is ignored, and the same captured image is always returned.
                imageLoader
            }
            16 -> {
                val contextParameters = captured as MainActivity
                val value = p1 as kotlin.Int
                contextParameters.viewModel.onBottomNavClick(value)
                val viewPager = contextParameters.viewPager
                // A null viewPager skips only the page change; the tab selection above is still
                // updated.
                if (viewPager != null) {
                    viewPager.setCurrentPageWithoutAnimation(value)
                }
                // For tab 2 the list transition is left as it is.
                if (value != 2) {
                    (contextParameters.viewModel.editControllerState.value as com.android.now.shortdrama.ui.screens.main.mylist.MyListEditController)
                        .setDeleteMode(false)
                }
                kotlin.Unit
            }
            17 -> {
                val contextParameters = captured as com.android.now.tellato.ui.screens.recommend.DramaListBottomSheetDialog
                val keys = p1 as DramaDetailData
                contextParameters.onWatchClick.invoke(keys)
                contextParameters.dismiss()
                kotlin.Unit
            }
            18 -> {
                val contextParameters = captured as com.android.now.shortdrama.ui.screens.recommend.RecommendDialogFragment
                val value = p1 as DramaDetailData
                val bundle = bundles.BundleUtils.bundleOf(
                    "drama_id" to value.uniqueId,
                    "drama_title" to value.title,
                    "position" to "0",
                    "category_name" to "launch_recommend",
                )
                val logger = logging.AppLog.logger
                // Both events share one bundle and are logged before the watch callback runs.
                androidx.compose.ui.input.pointer.p_2.d(logger, "s_EventAgent", "home_recommend_watch_click", bundle).a
                    .zzh("home_recommend_watch_click", bundle)
                logger.tag("s_EventAgent")
                androidx.compose.ui.input.pointer.p_2.e("home_drama_click", bundle, logger).a
                    .zzh("home_drama_click", bundle)
                contextParameters.onDramaSelected.invoke(value)
                // The dismissal is allowed even after state has been saved, where dismiss() would
                // throw.
                contextParameters.dismissAllowingStateLoss()
                kotlin.Unit
            }
            19 -> {
                val source = captured as SearchActivity
                val tab = p1 as DramaRecord
                // episode_id is always "1" for search clicks.
                val bundle = bundles.BundleUtils.bundleOf(
                    "drama_id" to tab.dramaDetail.uniqueId,
                    "episode_id" to "1",
                    "from" to "search",
                )
                val logger = logging.AppLog.logger
                androidx.compose.ui.input.pointer.p_2.d(logger, "s_EventAgent", "search_drama_click", bundle).a
                    .zzh("search_drama_click", bundle)
                logger.tag("s_Short::")
                logger.debug(com.android.now.shortdrama.data.repository.drama.RecordLambda(tab, 11))
                val intent = com.android.now.shortdrama.ui.screens.drama.buildPlayIntent(source, tab)
                source.dramaDetailLauncher.launch(intent)
                kotlin.Unit
            }
            20 -> {
                val contextParameters = captured as android.app.Activity
                val isForeground = p1 as kotlin.Boolean
                val logger = logging.AppLog.logger
                logger.tag("s_Star")
                logger.debug(com.android.now.tellato.core.advert.AdvertExposureEvent(isForeground, 21))
                // The store opens only when the value is false.
                if (!isForeground) {
                    events.WaterfallShowEvent.openStore(contextParameters)
                }
                kotlin.Unit
            }
            21 -> {
                val contextParameters = captured as com.google.firebase.datastorage.JavaDataStorage
                val keys = p1 as Context
                // The result is a list holding a single migration of all keys of the
                // SharedPreferences file of the same name.
                listOf(
                    androidx.datastore.preferences.SharedPreferencesMigration(keys, contextParameters.name),
                )
            }
            22 -> {
                val contextParameters = captured as com.google.firebase.sessions.SessionDataSerializer
                val keys = p1 as androidx.datastore.core.CorruptionException
                // The exception is logged as a warning, and new session data is returned in place of
                // the stored data.
                Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session data DataStore",
                    keys,
                )
                com.google.firebase.sessions.SessionData(contextParameters.sessionGenerator.generateNewSession(null), null, null)
            }
            23 -> {
                // ContextualSerializer's descriptor takes the annotations of its fallback serializer.
                libraryLambda(
                    "kotlinx.serialization.ContextualSerializer", "descriptor\$lambda\$0",
                    captured as kotlinx.serialization.ContextualSerializer<*>,
                    p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder,
                )
            }
            24 -> {
                val contextParameters = captured as kotlinx.serialization.descriptors.SerialDescriptor
                val keys = p1 as kotlin.Int
                "${contextParameters.getElementName(keys)}: ${contextParameters.getElementDescriptor(keys).serialName}"
            }
            25 -> {
                // TripleSerializer's descriptor: elements "first", "second" and "third" from its
                // private element serializers.
                libraryLambda(
                    "kotlinx.serialization.internal.TripleSerializer", "descriptor\$lambda\$0",
                    captured, p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder,
                )
            }
            26 -> {
                val holder = captured as predicates.PredicateHolder
                // A missing predicate accepts every value.
                holder.predicate?.test(p1) ?: true
            }
            27 -> {
                libraryLambda(
                    "kotlin.jvm.internal.TypeReference", "asString\$lambda\$0",
                    captured as TypeReference, p1 as KTypeProjection,
                )
            }
            28 -> {
                // The JSON tree encoder puts the finished element under its current tag (the last of
                // its tag stack).
                libraryLambda(
                    "kotlinx.serialization.json.internal.AbstractJsonTreeEncoder", "beginStructure\$lambda\$2",
                    captured, p1 as kotlinx.serialization.json.JsonElement,
                )
            }
            else -> {
                // Every kind not matched above ends up here, negative values included: okhttp's
                // DiskLruCache journal sink, whose IOException only sets hasJournalErrors.
                val sink = Class.forName("okhttp3.internal.cache.DiskLruCache\$newJournalWriter\$faultHidingSink\$1")
                    .declaredConstructors.single()
                sink.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                (sink.newInstance(captured as okhttp3.internal.cache.DiskLruCache) as (IOException) -> kotlin.Unit)
                    .invoke(p1 as IOException)
            }
        }
    }
}

/**
 * Runs a library's own compiled lambda body, the private static method [name] of [owner], for the
 * kinds that are library lambdas whose state is private to the library.
 */
internal fun libraryLambda(owner: String, name: String, vararg args: Any?): Any? {
    val method = Class.forName(owner).declaredMethods.single { it.name == name }
    method.isAccessible = true
    try {
        return method.invoke(null, *args)
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.targetException
    }
}
