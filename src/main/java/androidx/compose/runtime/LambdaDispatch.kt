package androidx.compose.runtime

import android.content.Context
import android.util.Log

import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.ui.screens.main.MainActivity
import com.android.now.shortdrama.ui.screens.search.SearchActivity

import java.io.IOException
import java.util.concurrent.CancellationException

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
                val recomposer = captured as m2_2
                val cause = p1 as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                // initCause succeeds only because the exception was just built with no cause; a
                // null cause is stored as null.
                cancellation.initCause(cause)
                // The state change and the writes to q or d happen under recomposer.b, so code
                // holding that lock sees them together.
                synchronized(recomposer.b) {
                    val job = recomposer.c
                    // With no job, the cancellation is kept in d and the state goes straight to
                    // ShutDown. Otherwise the state passes through ShuttingDown first.
                    if (job != null) {
                        recomposer.t.i(g2.ShuttingDown)
                        job.b(cancellation)
                        recomposer.q = null
                        // The original cause goes along here, not the wrapping cancellation.
                        job.s(androidx.compose.animation.core.q0_2(27, recomposer, cause))
                    } else {
                        recomposer.d = cancellation
                        recomposer.t.i(g2.ShutDown)
                    }
                }
                kotlin.Unit
            }
            1 -> {
                val set = captured as androidx.collection.y0
                // Only y_2 values get g(4) before being added; other values are added as they are.
                if (p1 is androidx.compose.runtime.snapshots.y_2) {
                    p1.g(4)
                }
                set.d(p1)
                kotlin.Unit
            }
            2 -> {
                val observer = captured as androidx.compose.runtime.snapshots.u_2
                synchronized(observer.g) {
                    // Both i and its b must already be set; either being null throws
                    // NullPointerException.
                    val scopeMap = observer.i!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var readValues = scopeMap.c
                    // The read set is created on the first read only, cached in c and registered
                    // under scope in f, so later reads reuse it.
                    if (readValues == null) {
                        readValues = androidx.collection.o0_2()
                        scopeMap.c = readValues
                        scopeMap.f.m(scope, readValues)
                    }
                    scopeMap.c(p1, token, scope, readValues)
                }
                kotlin.Unit
            }
            3 -> {
                val resolver = captured as androidx.compose.ui.text.font.j_2
                val request = p1 as androidx.compose.ui.text.font.c0_2
                // Resolves a copy of the request without its font family.
                resolver.a(
                    androidx.compose.ui.text.font.c0_2(null, request.b, request.c, request.d, request.e),
                ).value
            }
            4 -> {
                val room = captured as androidx.room.u_2
                val db = p1 as sqlite.SqlDatabase
                room.i = db
                kotlin.Unit
            }
            5 -> {
                val room = captured as androidx.room.z_2
                val config = p1 as androidx.room.b_2
                room.g(config)
            }
            6 -> {
                val serializer = captured as serializers.PolymorphicTypeSerializer
                val builder = p1 as descriptors.DescriptorBuilder
                builtins.BuiltinSerializers.stringSerializer(String.Companion)
                // Element order fixes the indices: "type" is element 0 and "value" is element 1.
                descriptors.DescriptorBuilder.element(builder, "type", standardserializers.StringTypeSerializer.descriptor)
                descriptors.DescriptorBuilder.element(
                    builder,
                    "value",
                    com.bumptech.glide.d_2.o(
                        "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                        descriptors.DescriptorKinds.polymorphic,
                        arrayOf<descriptors.Descriptor>(),
                    ),
                )
                builder.annotations = serializer.annotations
                kotlin.Unit
            }
            7 -> {
                val cache = captured as coil3.disk.e_2
                p1 as IOException
                // The IOException is ignored; only the flag is set.
                cache.n = true
                kotlin.Unit
            }
            8 -> {
                val counter = captured as Ref.IntRef
                val entry = p1 as records.RecordEntry
                "${counter.element++}:${entry.name}"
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
                val contextParameters = captured as com.android.now.shortdrama.data.repository.network.RewardRepository
                val keys = p1 as kotlin.String
                val logger = logging.AppLog.logger
                logger.tag("s_Reward")
                logger.info(com.android.now.shortdrama.data.repository.network.NetworkLambda(15))
                // An empty string skips the launch but can still be reported below.
                if (keys.isNotEmpty()) {
                    kotlinx.coroutines.h0_2.o(
                        contextParameters.scope,
                        null,
                        null,
                        com.android.now.shortdrama.data.repository.network.UidLambda(keys, null),
                        3,
                    )
                }
                // Once the flag is true, later calls send no further event.
                if (!contextParameters.hasReportedEarned) {
                    contextParameters.hasReportedEarned = true
                    (contextParameters.events.value as kotlinx.coroutines.channels.n_2).g(keys)
                    logger.tag("s_Reward")
                    logger.debug(com.android.now.shortdrama.data.repository.StringLambda(keys, 22))
                }
                kotlin.Unit
            }
            11 -> {
                val episodes = captured as List<*>
                val parseFrame = p1 as androidx.compose.foundation.lazy.i
                parseFrame.r(
                    episodes.size,
                    com.android.now.shortdrama.data.repository.network.IndexedLambda(4),
                    androidx.compose.foundation.lazy.v_2.b,
                    composelambda.TrackedComposableLambda(
                        -1289669924,
                        com.android.now.shortdrama.ui.components.drama.ListLambda(episodes, 0),
                        true,
                    ),
                )
                kotlin.Unit
            }
            12 -> {
                val contextParameters = captured as com.android.now.shortdrama.ui.screens.drama.DramaPlayViewModel
                val keys = p1 as kotlin.Int
                val logger = logging.AppLog.logger
                logger.tag("s_dramaPlay")
                logger.debug(com.android.now.shortdrama.ui.components.drama.IntLambda(keys, 11))
                kotlinx.coroutines.h0_2.o(
                    androidx.lifecycle.x0_2.f(contextParameters),
                    dispatch.MainDispatcherHolder.dispatcher,
                    null,
                    com.android.now.shortdrama.ui.screens.drama.PlayLambda(contextParameters, keys, null),
                    2,
                )
                kotlin.Unit
            }
            13 -> {
                val contextParameters = captured as com.android.now.shortdrama.ui.screens.drama.QualitySelectDialog
                val keys = p1 as kotlin.Int
                // The selection reaches the callback before the dialog is dismissed.
                contextParameters.onQualitySelected.invoke(keys)
                contextParameters.dismiss()
                kotlin.Unit
            }
            14 -> {
                val connection = captured as androidx.compose.ui.input.nestedscroll.a_2
                val velocity = p1 as kotlin.Float
                // Packs (0, velocity) into a single long, x in the high bits.
                connection.w(
                    1,
                    (0.0f.toRawBits().toLong() shl 32) or (velocity.toRawBits().toLong() and 0xffffffffL),
                )
                // The velocity is returned unchanged, whatever w does with it.
                velocity
            }
            15 -> {
                val imageLoader = captured as coil3.m_2
                p1 as coil3.request.h
                // The request is ignored, and the same captured loader is always returned.
                imageLoader
            }
            16 -> {
                val contextParameters = captured as MainActivity
                val value = p1 as kotlin.Int
                contextParameters.viewModel.updateTabSelection(value)
                val viewPager = contextParameters.viewPager
                // A null viewPager skips only the page change; the tab selection above is still
                // updated.
                if (viewPager != null) {
                    com.android.now.shortdrama.ui.screens.main.ViewPagerUtils.selectPage(viewPager, value)
                }
                // For tab 2 the list transition is left as it is.
                if (value != 2) {
                    (contextParameters.viewModel.holdMedicalList.value as com.android.now.shortdrama.ui.screens.main.mylist.MyListController)
                        .setTransitionToEnd(false)
                }
                kotlin.Unit
            }
            17 -> {
                val contextParameters = captured as com.android.now.shortdrama.ui.screens.recommend.RecommendDialog
                val keys = p1 as DramaRecord
                contextParameters.onWatchClick.invoke(keys)
                contextParameters.dismiss()
                kotlin.Unit
            }
            18 -> {
                val contextParameters = captured as com.android.now.shortdrama.ui.screens.recommend.LaunchRecommendDialog
                val value = p1 as DramaRecord
                val bundle = bundles.BundleUtils.bundleOf(
                    "drama_id" to value.dramaDetail.uniqueId,
                    "drama_title" to value.dramaDetail.title,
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
                contextParameters.onWatchClick.invoke(value)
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
                val contextParameters = captured as androidx.fragment.app.r0_2
                val isForeground = p1 as kotlin.Boolean
                val logger = logging.AppLog.logger
                logger.tag("s_Star")
                logger.debug(com.android.now.shortdrama.core.advert.BooleanLambda(isForeground, 21))
                // StarHelper runs only when the value is false.
                if (!isForeground) {
                    rating.StarHelper.handle(contextParameters)
                }
                kotlin.Unit
            }
            21 -> {
                val contextParameters = captured as com.google.firebase.datastorage.d_2
                val keys = p1 as Context
                val sharedPreferencesName = contextParameters.b
                val keysToMigrate = androidx.datastore.preferences.o_2.a
                val shouldRunMigration = androidx.datastore.preferences.n_2(keysToMigrate, null)
                val migrate = androidx.datastore.preferences.m_2(3, null)
                val migrationKeys = androidx.datastore.migrations.e_2.a
                // The result is a list holding a single migration.
                listOf(
                    androidx.datastore.migrations.d_2(
                        keys,
                        sharedPreferencesName,
                        migrationKeys,
                        shouldRunMigration,
                        migrate,
                    ),
                )
            }
            22 -> {
                val contextParameters = captured as com.google.firebase.sessions.g0_2
                val keys = p1 as androidx.datastore.core.b_2
                // The exception is logged as a warning, and a new f0_2 is returned in place of the
                // stored data.
                Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session data DataStore",
                    keys,
                )
                com.google.firebase.sessions.f0_2(contextParameters.a.a(null), null, null)
            }
            23 -> {
                val contextParameters = captured as serializers.ContextSerializer
                val keys = p1 as descriptors.DescriptorBuilder
                keys.annotations = contextParameters.annotations
                kotlin.Unit
            }
            24 -> {
                val contextParameters = captured as descriptors.Descriptor
                val keys = p1 as kotlin.Int
                "${contextParameters.getElementName(keys)}: ${contextParameters.getElementDescriptor(keys).serialName}"
            }
            25 -> {
                val contextParameters = captured as standardserializers.TripleTypeSerializer
                val keys = p1 as descriptors.DescriptorBuilder
                descriptors.DescriptorBuilder.element(keys, "first", contextParameters.firstSerializer.descriptor)
                descriptors.DescriptorBuilder.element(keys, "second", contextParameters.secondSerializer.descriptor)
                descriptors.DescriptorBuilder.element(keys, "third", contextParameters.thirdSerializer.descriptor)
                kotlin.Unit
            }
            26 -> {
                val holder = captured as predicates.PredicateHolder
                // A missing predicate accepts every value.
                holder.predicate?.test(p1) ?: true
            }
            27 -> {
                TypeReference.a(captured as TypeReference, p1 as KTypeProjection)
            }
            28 -> {
                val contextParameters = captured as kotlinx.serialization.json.internal.n_2
                val keys = p1 as jsonmodel.JsonNode
                // The last element of a is used as the key, and the cast requires it to be a
                // String.
                contextParameters.O(keys, contextParameters.a.last() as kotlin.String)
                kotlin.Unit
            }
            else -> {
                // Every kind not matched above ends up here, negative values included.
                val contextParameters = captured as journal.JournalCache
                val keys = p1 as java.io.IOException
                val value = timezones.TimeZones.defaultZone
                contextParameters.disconnected = true
                kotlin.Unit
            }
        }
    }
}
