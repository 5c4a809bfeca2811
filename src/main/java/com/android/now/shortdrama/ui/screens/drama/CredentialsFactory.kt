/*
 * Packs many small zero-argument callbacks into one Function0 class. Each instance keeps a target
 * object and an integer id, and invoke runs the branch for that id. The branches are of three
 * kinds: UI actions that return Unit, such as opening the rewards screen, moving the main pager to
 * its first page, dismissing dialogs and forwarding clicks. Others build log messages lazily and
 * return them as strings, and the rest build and return an object such as a repository, a theme
 * StateFlow or a data store. The caller must pair each id with a target of the type its branch
 * casts to, because nothing is checked before the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.android.now.shortdrama.ui.screens.drama

// The class's own `id` hides the package `id`, so its classes are imported under other names.
import id.b_2 as id_b_2
import id.c_2 as id_c_2
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.android.now.shortdrama.data.repository.drama.DramaListRepository
import com.android.now.shortdrama.data.repository.drama.RankingDramaSource
import com.android.now.shortdrama.presentation.viewmodel.AutoUnlockViewModel
import com.android.now.tellato.presentation.viewmodel.ToggleAutoUnlock
import com.android.now.shortdrama.ui.screens.main.MainActivity
import com.android.now.tellato.ui.screens.main.setCurrentPageWithoutAnimation
import com.android.now.shortdrama.ui.screens.main.home.DialogQueueState
import com.android.now.shortdrama.ui.screens.main.mylist.MyListFragment
import com.android.now.tellato.ui.screens.main.profile.ProfileMenuItem
import com.android.now.shortdrama.ui.screens.recommend.HomeRecommendDialog
import com.android.now.tellato.ui.screens.recommend.DramaListBottomSheetDialog as RecommendDialog
import com.android.now.shortdrama.ui.screens.rewards.RewardsActivity
import com.android.now.shortdrama.ui.screens.search.SearchViewModel
import com.android.now.shortdrama.ui.screens.settings.SettingItem
import com.android.now.shortdrama.ui.screens.settings.SettingsFragment
import com.android.now.shortdrama.ui.screens.web.SimpleWebActivity
import com.android.now.tellato.ui.star.starLoadCoroutine
import com.android.now.shortdrama.ui.star.StarDialog
import com.android.now.shortdrama.utils.TaggedLogger
import com.android.now.uicomponent.theme.ThemeConfig
import com.android.now.uicomponent.theme.setting.ThemeOptionsActivity
import com.android.now.uicomponent.theme.setting.ThemeSettings
import com.android.now.uicomponent.theme.themeOptionsDataStore
import com.android.now.uid.core.UidProvider as UidManager
import com.android.now.uid.core.uidDataStore
import com.android.now.uid.model.LoginResultModel
import com.google.android.gms.tasks.Task
import com.android.now.shortdrama.core.advert.AdItem
import el.Logging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.hashCodeImpl
import java.util.UUID
import app.language.LanguageOption

/**
 * Target and id are fixed at construction, so an instance always runs the same branch and keeps a
 * reference to its target for as long as it lives.
 */
class IndexedLambda(
    val target: Any?,
    /**
     * 标识子函数序号
     */
    val id: Int
) : Function0<Any?> {

    /**
     * Action branches return Unit, message branches return a String and the rest return the object
     * they build. A target of the wrong type throws ClassCastException, and any id outside 0 to 28
     * falls through to the last branch.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val composeView = target as ComposeView
                // Opens the rewards screen with "unlock_dialog" as its source, and does nothing
                // when there is no context.
                composeView.context?.let { context ->
                    RewardsActivity.startRewardsActivity(context, "unlock_dialog")
                }
                Unit
            }

            1 -> {
                // A null message shows up literally, giving "Failed to show UnlockDialog: null".
                val e = target as IllegalStateException
                "Failed to show UnlockDialog: ${e.message}"
            }

            2 -> {
                // Only the ad's identity hash goes into the message, not its content.
                val ad = target as AdItem
                "ForYouAdFragment refreshAdView: 刷新广告视图，新广告对象=${ad.hashCode()}"
            }

            3 -> {
                (target as kotlinx.collections.immutable.ImmutableList<*>).size
            }

            4 -> {
                // When nothing is showing, showing?.name prints as "null" in the message.
                val state = target as DialogQueueState
                "队列状态变化: hasPending=${state.hasPending}, isShowing=${state.showing?.name}, queueSize=${state.queueSize}"
            }

            5 -> {
                val fragment = target as MyListFragment
                // Nothing happens if the fragment is detached, its host is not MainActivity or the
                // pager is absent; otherwise page 0 is selected without animation.
                val activity = fragment.activity
                if (activity is MainActivity) {
                    val vp = activity.viewPager
                    vp?.let {
                        vp.setCurrentPageWithoutAnimation(0)
                    }
                }
                Unit
            }

            6 -> {
                // Logs only the language code of the chosen locale, for example "en".
                val option = target as LanguageOption
                "onLanguageClick::: ${option.locale.language}"
            }

            7 -> {
                val itemParent = target as ProfileMenuItem
                itemParent.onClick?.invoke()
                Unit
            }

            8 -> {
                val vm = target as AutoUnlockViewModel
                // The toggle runs on Dispatchers.IO inside viewModelScope, so it is cancelled when
                // the view model is cleared. The returned Job is dropped, and the branch returns
                // at once.
                vm.viewModelScope.launch(Dispatchers.IO) { ToggleAutoUnlock(vm)() }
                Unit
            }

            9 -> {
                val fragment = target as RecommendDialog
                fragment.onClose()
                fragment.dismiss()
                Unit
            }

            10 -> {
                val fragment = target as HomeRecommendDialog
                // If the dialog has no drama, both values in the bundle are null. The same bundle
                // goes to the logger call and to the analytics send under
                // "home_recommend_close_click".
                val bundle = bundleOf(
                    "drama_id" to fragment.drama?.uniqueId,
                    "drama_title" to fragment.drama?.title
                )
                androidx.compose.ui.input.pointer.p_2.d(
                    Logging.logger,
                    "s_EventAgent",
                    "home_recommend_close_click",
                    bundle
                ).a.zzh("home_recommend_close_click", bundle)
                // Dismissing while allowing state loss avoids the exception that a normal dismiss
                // throws once the host state has been saved.
                fragment.dismissAllowingStateLoss()
                Unit
            }

            11 -> {
                val viewModel = target as SearchViewModel
                val scope = viewModel.viewModelScope
                // Each call builds a new ranking repository over the search use case's repository.
                // Its work is bound to viewModelScope, and its logs are tagged
                // "search-ranking-drama".
                DramaListRepository(
                    scope,
                    RankingDramaSource(viewModel.searchUseCase.repository),
                    TaggedLogger("search-ranking-drama"),
                    20
                )
            }

            12 -> {
                val fragment = target as SettingsFragment
                fragment.dismissAllowingStateLoss()
                Unit
            }

            13 -> {
                val item = target as SettingItem
                item.onClick?.invoke()
                Unit
            }

            14 -> {
                val webActivity = target as SimpleWebActivity
                // Falls back to an empty string when the intent or its "link_url" extra is
                // missing.
                webActivity.intent?.getStringExtra("link_url") ?: ""
            }

            15 -> {
                // Reading task.result throws if the task has not finished or has failed, so this
                // message may only be built after a successful completion.
                val task = target as Task<*>
                "GoogleStarMgr ::: addOnCompleteListener::: ${task.result}"
            }

            16 -> {
                val dialog = target as StarDialog
                // The dialog is dismissed first, and a rating of -1 is submitted only if it still
                // has an activity. The new Main scope is not bound to the dialog, so the
                // submission keeps running after the dismissal.
                dialog.dismissAllowingStateLoss()
                val activity = dialog.activity
                if (activity != null) {
                    CoroutineScope(Dispatchers.Main).launch { starLoadCoroutine(dialog, -1, activity) }
                }
                Unit
            }

            17 -> {
                val activity = target as ThemeOptionsActivity
                // The application context, rather than the activity, is put into the shared
                // ThemeSettings before payload() is read, so the global setting does not keep this
                // activity alive.
                ThemeSettings.appContext = activity.applicationContext
                val p = ThemeSettings.getThemeRepository()
                val vmScope = activity.lifecycleScope
                val scheme = p.schemeFlow()
                val style = p.systemStyleFlow()
                // Combines the style and scheme flows into a StateFlow that lives in
                // lifecycleScope. Its first value is the current (style, scheme) pair, so readers
                // get a value before any emission.
                kotlinx.coroutines.flow.combine(style, scheme) { type, entity -> type to entity }
                    .stateIn(vmScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, style.value to scheme.value)
            }

            18 -> {
                val repository = target as ThemeConfig
                repository.context.themeOptionsDataStore
            }

            19 -> {
                val uidManager = target as UidManager
                uidManager.context.uidDataStore
            }

            20 -> {
                val result = target as LoginResultModel
                "generateUid: $result"
            }

            21 -> {
                // Each call returns a new random UUID string; the target only has to be of the
                // cast type.
                target as com.google.firebase.sessions.SessionGenerator
                UUID.randomUUID().toString()
            }

            22 -> {
                val descriptor = target as kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
                descriptor.hashCodeImpl(descriptor.typeParameterDescriptors)
            }

            23 -> {
                val remoteConfig = target as com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
                "获取drama_aws_base_url, remoteConfigValue = $remoteConfig， source = ${remoteConfig.source}"
            }

            24 -> {
                val serializer = target as kotlinx.serialization.internal.ObjectSerializer<*>
                @Suppress("UNCHECKED_CAST")
                kotlinx.serialization.descriptors.buildSerialDescriptor(
                    "kotlin.Unit",
                    kotlinx.serialization.descriptors.StructureKind.OBJECT,
                    *emptyArray<kotlinx.serialization.descriptors.SerialDescriptor>(),
                    builder = androidx.compose.runtime.f2_2(serializer, 23) as ClassSerialDescriptorBuilder.() -> Unit
                )
            }

            25 -> {
                val owner = target as androidx.savedstate.SavedStateRegistryOwner
                owner.lifecycle.addObserver(androidx.savedstate.Recreator(owner))
                Unit
            }

            26 -> {
                id_b_2(target as id_c_2, 0)
            }

            27 -> {
                jb.a_2(target as jb.b_2)
            }

            28 -> {
                // rememberSaveable's holder gives its saver's save of its value; holder, saver and
                // value are private to the runtime, so the runtime's own provider runs. A holder
                // whose value was never set fails there with IllegalArgumentException "Value should
                // be initialized" and never reaches the saver.
                androidx.compose.runtime.libraryLambda(
                    "androidx.compose.runtime.saveable.SaveableHolder", "valueProvider\$lambda\$2", target,
                )
            }

            else -> {
                // Every id not matched above lands here, so an unexpected id throws
                // ClassCastException unless its target happens to be of this type.
                val registryHolder = target as androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
                val map = emptyMap<String, Any?>()
                val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
                    emptyArray()
                } else {
                    val list = ArrayList<Pair<String, Any?>>(map.size)
                    for ((key, value) in map) {
                        list.add(key to value)
                    }
                    list.toTypedArray()
                }
                val bundle = bundleOf(*pairs)
                // The bundle is handed on before the check. The result is that bundle only if it
                // holds entries afterwards, and null if it stayed empty.
                registryHolder.controller.performSave(bundle)
                if (!bundle.isEmpty) bundle else null
            }
        }
    }
}

typealias CredentialsFactory = IndexedLambda
