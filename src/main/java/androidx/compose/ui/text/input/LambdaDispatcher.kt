/*
 * Bundles many unrelated one-argument callbacks into a single function object: each instance
 * carries two captured values and an integer kind, and invoke casts those captures and its
 * argument to the types the chosen branch expects before handing them to a private helper. The
 * helpers cover text-edit logging, SQLite reads and writes through Room DAOs, Compose state
 * updates, player screen actions, ad-driven episode unlocking, pager setup, search, star dialogs
 * and cache cleanup. The class keeps no mutable state of its own; whatever changes lives in the
 * captured objects. The kind 14 path builds a kind 1 instance as its interstitial close action, so
 * those two branches must stay matched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.text.input

import ads.revenue.InterstitialUnlockController
import android.content.Context
import android.view.View
import okhttp3.internal.cache.DiskLruCache.Editor as y1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState as f1_2
import androidx.compose.runtime.MutableIntState as m1_2
import androidx.compose.ui.layout.Placeable.PlacementScope as j1_2
import androidx.compose.ui.layout.Placeable as k1_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.x0_2
import androidx.viewpager2.widget.ViewPager2
import com.android.now.tellato.core.advert.AdItem
import com.android.now.tellato.core.advert.AdManager
import com.android.now.tellato.core.advert.AdvertExposureEvent
import com.android.now.tellato.core.advert.GOLD_AD
import com.android.now.tellato.core.advert.LogMessage as InterstitialFallbackMessage
import com.android.now.tellato.core.advert.UNLOCK_AD
import com.android.now.shortdrama.core.advert.loadRewardAd
import com.android.now.tellato.core.advert.LogMessageAction
import com.android.now.tellato.core.advert.RewardAdManager
import com.android.now.tellato.data.local.dao.DramaRecordDao
import com.android.now.tellato.data.local.dao.UnlockDao
import com.android.now.tellato.data.local.dao.UnlockDao2
import com.android.now.tellato.data.repository.drama.ActionSwitch
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.ui.components.play.CustomOverlayView
import com.android.now.tellato.ui.screens.drama.AdPresenter
import com.android.now.tellato.ui.screens.drama.ByteDramaPlayActivity
import com.android.now.tellato.ui.screens.drama.ByteDramaPlayHost
import com.android.now.shortdrama.ui.screens.drama.PageChangeDispatcher
import com.android.now.tellato.ui.screens.drama.TXDramaPlayActivity
import com.android.now.shortdrama.ui.screens.drama.UnlockCallback
import com.android.now.tellato.ui.screens.main.MainActivity
import com.android.now.tellato.ui.screens.main.MainActivity.MainPagerAdapter
import com.android.now.shortdrama.ui.screens.main.home.ScrollPagerToIndex
import com.android.now.tellato.ui.screens.main.mylist.MyListEditController
import com.android.now.tellato.ui.screens.rewards.RewardsActivity
import com.android.now.shortdrama.ui.screens.search.SearchRequestCoroutine
import com.android.now.shortdrama.ui.screens.search.SearchViewModel
import com.android.now.tellato.ui.star.StarDialog
import com.android.now.tellato.ui.star.starLoadCoroutine
import com.bytedance.sdk.shortplay.api.ShortPlay
import n9.DramaDetailDataCompanion as DramaDetailCompanion
import app.drama.entity.DramaRecordEntity
import app.drama.entity.PlaybackSpeedEntity
import app.drama.entity.UnlockEntity
import java.io.IOException
import kotlin.jvm.internal.Ref
import logging.AnalyticsHub
import androidx.compose.foundation.layout.WindowInsetsHolder as r1_2
import androidx.compose.runtime.libraryLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Shared body of several single-argument lambdas; [kind] selects which one runs.
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
) : (Any?) -> Any? {

    /**
     * If the runtime types of the captures or the input do not match the kind, a cast throws
     * ClassCastException before any helper runs. Any kind outside 0 to 25, negatives included,
     * falls to the last branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> lambda0(capturedFirst as EditCommand, capturedSecond as EditProcessor, input as EditCommand)
        1 -> lambda1(capturedFirst as ActionSwitch, capturedSecond as RewardAdManager, input as Boolean)
        // Kinds 2 to 7 take the connection as their input, so they run on whatever connection the
        // caller supplies, inside any transaction the caller has open.
        2 -> lambda2(capturedFirst as DramaRecordDao, capturedSecond as DramaRecordEntity, input as androidx.sqlite.SQLiteConnection)
        3 -> {
            val uniqueIdLocal = capturedFirst as String
            lambda3(uniqueIdLocal, capturedSecond as DramaRecordDao, input as androidx.sqlite.SQLiteConnection)
        }
        4 -> {
            val queryLocal = capturedFirst as String
            // The id list is cast only to List<*>. Each element is cast to String inside lambda4,
            // so a non-String element fails partway through binding.
            val allUniqueIdsLocal = capturedSecond as List<*>
            lambda4(queryLocal, allUniqueIdsLocal, input as androidx.sqlite.SQLiteConnection)
        }
        5 -> lambda5(capturedFirst as UnlockDao, capturedSecond as PlaybackSpeedEntity, input as androidx.sqlite.SQLiteConnection)
        6 -> lambda6(capturedFirst as UnlockDao2, capturedSecond as ArrayList<*>, input as androidx.sqlite.SQLiteConnection)
        7 -> lambda7(capturedFirst as UnlockDao2, capturedSecond as UnlockEntity, input as androidx.sqlite.SQLiteConnection)
        8 -> {
            // The two captured int states receive the two halves of the packed offset.
            val offsetLocal = input as androidx.compose.ui.unit.IntOffset
            lambda8(capturedFirst as f1_2, capturedSecond as f1_2, offsetLocal)
        }
        9 -> lambda9(capturedFirst as ((String) -> Any?)?, capturedSecond as MutableState<Boolean>, input as String)
        10 -> lambda10(capturedFirst as ByteDramaPlayActivity, capturedSecond as ShortPlay, input as DramaDetailData)
        11 -> lambda11(capturedFirst as ByteDramaPlayActivity, capturedSecond as CustomOverlayView, input as Int)
        12 -> lambda12(capturedFirst as f1_2, capturedSecond as MutableState<Boolean>, input as Int)
        13 -> lambda13(capturedFirst as TXDramaPlayActivity, capturedSecond as CustomOverlayView, input as Int)
        14 -> lambda14(capturedFirst as AdPresenter, capturedSecond as DramaDetailData, input as AdItem)
        15 -> {
            val contextLocal = input as Context
            lambda15(capturedFirst as MainActivity, capturedSecond as MainPagerAdapter, contextLocal)
        }
        16 -> lambda16(capturedFirst as androidx.compose.foundation.pager.PagerState, capturedSecond as CoroutineScope, input as Int)
        17 -> lambda17(capturedFirst as MyListEditController, capturedSecond as MutableState<String>, input as Int)
        18 -> lambda18(capturedFirst as RewardsActivity, capturedSecond as FragmentActivity, input as String)
        19 -> lambda19(capturedFirst as SearchViewModel, capturedSecond as String, input as String)
        20 -> lambda20(capturedFirst as CoroutineScope, capturedSecond as StarDialog, input as Int)
        // The second capture and the input are passed on without a cast.
        // kotlin's own predicate of Sequence.minus(element) (an unnamed lambda of the standard library).
        21 -> { val removed = capturedFirst as Ref.BooleanRef; if (!removed.element && input == capturedSecond) { removed.element = true; false } else true }
        22 -> lambda22(capturedFirst as okhttp3.internal.cache.DiskLruCache, capturedSecond as y1_2, input as IOException)
        23 -> lambda23(capturedFirst as Any, capturedSecond as k1_2, input as j1_2)
        24 -> lambda24(capturedFirst as Any, capturedSecond as k1_2, input as j1_2)
        25 -> lambda25(capturedFirst as r1_2, capturedSecond as View, input as androidx.compose.runtime.DisposableEffectScope)
        else -> lambda26(capturedFirst as Any, capturedSecond as Runnable, input as Throwable?)
    }

    /**
     * Builds one line of a command log. A " > " marker flags the command that is the same
     * reference as failedCommand, and three spaces keep the other lines aligned. The two
     * text-carrying commands print only their text length, never the text itself. For example,
     * CommitTextCommand("hi", 1) that is not the failed one prints "
     * CommitTextCommand(text.length=2, newCursorPosition=1)". Other known commands use their own
     * toString, and an unrecognised subclass prints its simple name, or a placeholder when it is
     * anonymous.
     */
    private fun lambda0(failedCommand: EditCommand, processor: EditProcessor, command: EditCommand): String = buildString {
        // Reference identity is used rather than equals, so an equal but separate command is not
        // marked.
        if (failedCommand === command) append(" > ") else append("   ")
        when (command) {
            is CommitTextCommand -> { append("CommitTextCommand(text.length="); append(command.text.length); append(", newCursorPosition="); append(command.newCursorPosition); append(')') }
            is SetComposingTextCommand -> { append("SetComposingTextCommand(text.length="); append(command.text.length); append(", newCursorPosition="); append(command.newCursorPosition); append(')') }
            is SetComposingRegionCommand -> append(command.toString())
            is DeleteSurroundingTextCommand -> append(command.toString())
            is DeleteSurroundingTextInCodePointsCommand -> append(command.toString())
            is SetSelectionCommand -> append(command.toString())
            is FinishComposingTextCommand -> append("FinishComposingTextCommand()")
            is DeleteAllCommand -> append("DeleteAllCommand()")
            else -> append("Unknown EditCommand: ").append(command::class.simpleName ?: "{anonymous EditCommand}")
        }
    }

    /**
     * Serves as the interstitial close action in lambda14. A true result runs the unlock action
     * and then clears processing; a false result changes nothing.
     */
    private fun lambda1(callback: ActionSwitch, rewardAdManager: RewardAdManager, isGranted: Boolean) {
        if (isGranted) {
            callback()
            rewardAdManager.processing = false
        }
    }

    private fun lambda2(dao: DramaRecordDao, record: DramaRecordEntity, connection: androidx.sqlite.SQLiteConnection) {
        // The row is written through the DAO's insert adapter, so conflict handling is whatever
        // that adapter defines.
        dao.__insertAdapter.insert(connection, record)
    }

    /**
     * Returns the record whose uniqueId matches, or null when no row matches. Column positions are
     * looked up by name, so the column order of SELECT * does not matter. Integer columns are read
     * as Long and narrowed with toInt where the entity expects Int.
     */
    private fun lambda3(uniqueId: String, dao: DramaRecordDao, connection: androidx.sqlite.SQLiteConnection): DramaRecordEntity? {
        val statement = connection.prepare("SELECT * FROM drama_records WHERE uniqueId = ?")
        try {
            statement.bindText(1, uniqueId)
            val columnIndexOrThrow = androidx.room.util.getColumnIndexOrThrow(statement, "uniqueId")
            val columnIndexOrThrow2 = androidx.room.util.getColumnIndexOrThrow(statement, "data")
            val columnIndexOrThrow3 = androidx.room.util.getColumnIndexOrThrow(statement, "dramaId")
            val columnIndexOrThrow4 = androidx.room.util.getColumnIndexOrThrow(statement, "episodeIndex")
            val columnIndexOrThrow5 = androidx.room.util.getColumnIndexOrThrow(statement, "playTimeSeconds")
            val columnIndexOrThrow6 = androidx.room.util.getColumnIndexOrThrow(statement, "status")
            val columnIndexOrThrow7 = androidx.room.util.getColumnIndexOrThrow(statement, "updateTime")
            val columnIndexOrThrow8 = androidx.room.util.getColumnIndexOrThrow(statement, "createTime")
            val columnIndexOrThrow9 = androidx.room.util.getColumnIndexOrThrow(statement, "favoriteTime")
            val columnIndexOrThrow10 = androidx.room.util.getColumnIndexOrThrow(statement, "lastWatchTime")
            val columnIndexOrThrow11 = androidx.room.util.getColumnIndexOrThrow(statement, "from")
            // Only the first row is read; any further rows are left unread.
            return if (statement.step()) {
                val uniqueIdValue = statement.getText(columnIndexOrThrow)
                // A NULL data column hands null to the converter. If the converter returns null,
                // the method throws rather than building a record with missing detail.
                val json = if (statement.isNull(columnIndexOrThrow2)) null else statement.getText(columnIndexOrThrow2)
                val data = dao.converters.parseDramaDetail(json)
                    ?: throw IllegalStateException("Expected NON-NULL 'com.android.now.tellato.`data`.resource.control.DramaDetailData', but it was NULL.")
                DramaRecordEntity(
                    uniqueIdValue,
                    data,
                    statement.getLong(columnIndexOrThrow3),
                    statement.getLong(columnIndexOrThrow4).toInt(),
                    statement.getLong(columnIndexOrThrow5).toInt(),
                    statement.getLong(columnIndexOrThrow6).toInt(),
                    statement.getLong(columnIndexOrThrow7),
                    statement.getLong(columnIndexOrThrow8),
                    statement.getLong(columnIndexOrThrow9),
                    statement.getLong(columnIndexOrThrow10),
                    statement.getLong(columnIndexOrThrow11).toInt(),
                )
            } else null
        } finally {
            // Closing in finally also releases the statement when a column lookup or the parse
            // throws.
            statement.close()
        }
    }

    /**
     * Runs a statement the caller has built with exactly one placeholder per id. Ids are bound in
     * list order from index 1: for [a, b], a goes to 1 and b goes to 2. A single step executes it
     * and nothing is read back. An empty list binds nothing, and the statement still runs once.
     */
    private fun lambda4(query: String, allUniqueIds: List<*>, connection: androidx.sqlite.SQLiteConnection) {
        val statement = connection.prepare(query)
        try {
            var index = 1
            for (id in allUniqueIds) {
                val idString = id as String
                statement.bindText(index, idString)
                index++
            }
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Writes the entity through the DAO's unlockWriter on the given connection.
     */
    private fun lambda5(dao: UnlockDao, entity: PlaybackSpeedEntity, connection: androidx.sqlite.SQLiteConnection) {
        dao.unlockWriter.insert(connection, entity)
    }

    /**
     * Upserts a batch with one prepared statement reused for every element. INSERT OR REPLACE
     * means a row with the same key is overwritten instead of failing. Null elements are skipped,
     * and use closes the statement even if a bind or step throws.
     */
    private fun lambda6(dao: UnlockDao2, entities: ArrayList<*>, connection: androidx.sqlite.SQLiteConnection) {
        val statement = connection.prepare("INSERT OR REPLACE INTO `unlocks` (`uniqueId`,`dramaId`,`unlockedEpisodeIndex`,`updateTime`,`totalEpisodes`,`from`) VALUES (?,?,?,?,?,?)")
        statement.use {
            for (entity in entities) {
                if (entity == null) continue
                // Each element is bound through the DAO's insertFn into the shared statement.
                dao.insertFn.bind(statement, entity)
                statement.step()
                // The reset returns the statement to its ready state after each step, so it can be
                // bound and run again for the next element.
                statement.reset()
            }
        }
    }

    /**
     * Inserts a single unlock row through the same insertFn that lambda6 uses for binding.
     */
    private fun lambda7(dao: UnlockDao2, entity: UnlockEntity, connection: androidx.sqlite.SQLiteConnection) {
        dao.insertFn.insert(connection, entity)
    }

    private fun lambda8(first: f1_2, second: f1_2, offset: androidx.compose.ui.unit.IntOffset) {
        // The packed value holds the first coordinate in the high 32 bits and the second in the low 32 bits.
        (first as m1_2).intValue = (offset.packedValue shr 32).toInt()
        (second as m1_2).intValue = (offset.packedValue and 0xffffffffL).toInt()
    }

    /**
     * Passes the picked value to the optional callback and then closes the expanded state. A null
     * callback still closes it.
     */
    private fun lambda9(onSelected: ((String) -> Any?)?, expanded: MutableState<Boolean>, value: String) {
        if (onSelected != null) {
            onSelected(value)
        }
        // Writes only when the state is true, so an already closed state is not written again.
        if (expanded.value) {
            expanded.value = false
        }
    }

    /**
     * Handles the player's back action. Back navigation is dispatched first, then
     * episode_player_back_click is logged. The drama id comes from makeUniqueId with the constant
     * 1 and the ShortPlay id.
     */
    private fun lambda10(activity: ByteDramaPlayActivity, shortPlay: ShortPlay, detail: DramaDetailData) {
        activity.onBackPressedDispatcher.onBackPressed()
        val dramaId = DramaDetailCompanion.makeUniqueId(1, shortPlay.id)
        // The flow value is cast to Number and rendered as decimal text, so an index of 4 is
        // logged as "4".
        val episodeId = (activity.viewModel.currentEpisodeIndexFlow.value as Number).toInt().toString()
        val bundle = ej.a_2.l("drama_id" to dramaId, "episode_id" to episodeId)
        androidx.compose.ui.input.pointer.p_2.d(AnalyticsHub.logger, "s_EventAgent", "episode_player_back_click", bundle)
            .a.zzh("episode_player_back_click", bundle)
    }

    /**
     * invoke passes a ByteDramaPlayActivity here, which is accepted as a ByteDramaPlayHost. The
     * overlay is stored in the host's overlayViews, keyed by page index.
     */
    private fun lambda11(host: ByteDramaPlayHost, overlay: CustomOverlayView, index: Int) {
        host.overlayViews.put(index, overlay)
    }

    /**
     * Moves the position state to the new value and shows the seek bar. Both writes happen on
     * every call, even when the value has not changed.
     */
    private fun lambda12(position: f1_2, seekBarVisible: MutableState<Boolean>, value: Int) {
        (position as m1_2).intValue = value
        seekBarVisible.value = true
    }

    /**
     * Same as lambda11, but for the TX player activity's own overlayViews.
     */
    private fun lambda13(activity: TXDramaPlayActivity, overlay: CustomOverlayView, index: Int) {
        activity.overlayViews.put(index, overlay)
    }

    /**
     * Handles the user's unlock choice. The chosen type is stored in the shared static
     * selectedRewardType and onStartWatchAd fires before any branch runs. DIRECT and COIN request
     * the unlock for presenter.unlockIndex at once. AD tries a ready rewarded unlock ad first,
     * then a ready GOLD_AD interstitial, and otherwise unlocks without any ad.
     */
    private fun lambda14(presenter: AdPresenter, dramaDetail: DramaDetailData, unlockType: AdItem) {
        AdPresenter.selectedRewardType = unlockType
        presenter.onStartWatchAd.invoke()
        when (unlockType) {
            AdItem.DIRECT -> {
                val logger = AnalyticsHub.logger
                logger.tag("s_unlock")
                logger.debug(UnlockCallback(presenter, 1))
                presenter.requestUnlock(unlockType, presenter.unlockIndex)
            }
            AdItem.AD -> {
                val logger = AnalyticsHub.logger
                logger.tag("s_unlock")
                logger.debug(UnlockCallback(presenter, 2))
                val rewardAdManager = presenter.adManager
                val uniqueId = dramaDetail.uniqueId
                val episodeIndex = presenter.unlockIndex
                // This one callback serves as the reward handler, the interstitial close action
                // and the no-ad fallback, so every AD route ends in the same unlock step.
                val callback = ActionSwitch(17, presenter, unlockType)
                // The rewarded ad has priority. GOLD_AD is checked only when UNLOCK_AD is not
                // ready.
                if (AdManager.isReady(UNLOCK_AD.adId)) {
                    logger.tag("s_ad")
                    logger.debug(LogMessageAction(27))
                    val rewardJob = rewardAdManager.listenJob
                    // An earlier listener job is cancelled first, so a reward callback from a
                    // previous request cannot fire alongside this one.
                    if (rewardJob != null) {
                        rewardJob.cancel(null)
                    }
                    val bundle = ej.a_2.l(
                        "trigger_reason" to "unlock",
                        "drama_id" to uniqueId,
                        "episode_id" to episodeIndex.toString(),
                        "unlock_type" to "AD",
                        "ad_type" to "Rewarded",
                    )
                    logger.tag("s_EventAgent")
                    androidx.compose.ui.input.pointer.p_2.e("episode_player_reward_ad_trigger", bundle, logger)
                        .a.zzh("episode_player_reward_ad_trigger", bundle)
                    // Marks the manager busy before the show attempt.
                    rewardAdManager.processing = true
                    // The result decides whether a listener is attached. When it is false, no job
                    // starts and this branch does not run the unlock.
                    val shown = AdManager.isAdLoaded(UNLOCK_AD.adId, "RewardUnlock")
                    logger.tag("s_ad")
                    logger.info(AdvertExposureEvent(shown, 0))
                    if (shown) {
                        // The listener runs in a fresh MainScope, and its Job is stored so the
                        // next request can cancel it.
                        rewardAdManager.listenJob = MainScope().launch { rewardAdManager.loadRewardAd { callback() } }
                    }
                } else if (AdManager.isReady(GOLD_AD.adId)) {
                    logger.tag("s_ad")
                    logger.debug(LogMessageAction(28))
                    logger.tag("s_ad")
                    logger.info(InterstitialFallbackMessage(0))
                    val bundle2 = ej.a_2.l(
                        "trigger_reason" to "unlock",
                        "drama_id" to uniqueId,
                        "episode_id" to episodeIndex.toString(),
                        "unlock_type" to "AD",
                        "ad_type" to "Interstitial",
                    )
                    logger.tag("s_EventAgent")
                    androidx.compose.ui.input.pointer.p_2.e("episode_player_reward_ad_trigger", bundle2, logger)
                        .a.zzh("episode_player_reward_ad_trigger", bundle2)
                    // A kind 1 instance wraps the unlock callback: true from the interstitial runs
                    // the unlock and clears processing.
                    val onClosed = LambdaDispatcher(1, callback, rewardAdManager)
                    // Any existing controller is released before it is replaced, so the manager
                    // holds only the newest one.
                    val previousController = rewardAdManager.adLoader as InterstitialUnlockController?
                    if (previousController != null) {
                        previousController.release()
                    }
                    // The cast is unchecked because LambdaDispatcher is typed (Any?) -> Any?. It
                    // works at runtime because kind 1 casts its input to Boolean.
                    @Suppress("UNCHECKED_CAST")
                    rewardAdManager.adLoader = InterstitialUnlockController(rewardAdManager.host, onClosed as (Boolean) -> Unit)
                } else {
                    logger.tag("s_ad")
                    logger.debug(LogMessageAction(29))
                    // With neither ad ready, the unlock runs straight away.
                    callback.invoke()
                }
            }
            AdItem.COIN -> {
                val logger = AnalyticsHub.logger
                logger.tag("s_unlock")
                logger.debug(UnlockCallback(presenter, 3))
                presenter.requestUnlock(unlockType, presenter.unlockIndex)
            }
        }
    }

    /**
     * Creates the main ViewPager2 and stores it on the activity. Swiping is turned off, so only
     * code changes pages. An offscreen limit of 4 keeps up to four pages on each side of the
     * current page alive.
     */
    private fun lambda15(activity: MainActivity, adapter: MainPagerAdapter, context: Context): ViewPager2 {
        val viewPager2 = ViewPager2(context)
        activity.viewPager = viewPager2
        viewPager2.setAdapter(adapter)
        viewPager2.setUserInputEnabled(false)
        viewPager2.setOffscreenPageLimit(4)
        // The page change callback is created only once and kept on the activity. Each call that
        // builds a new ViewPager2 registers that same instance on it.
        if (activity.pageChangeCallback == null) {
            activity.pageChangeCallback = PageChangeDispatcher(activity, 1)
        }
        val pageChangeCallback = activity.pageChangeCallback!!
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        return viewPager2
    }

    /**
     * currentPage is read before the scroll is launched, so from_tab is the old page. A click from
     * tab 0 to tab 2 logs from_tab "0" and to_tab "2".
     */
    private fun lambda16(pagerState: androidx.compose.foundation.pager.PagerState, scope: CoroutineScope, tabIndex: Int) {
        val bundle = ej.a_2.l("from_tab" to pagerState.currentPage.toString(), "to_tab" to tabIndex.toString())
        androidx.compose.ui.input.pointer.p_2.d(AnalyticsHub.logger, "s_EventAgent", "home_tab_click", bundle)
            .a.zzh("home_tab_click", bundle)
        // The scroll runs in the given scope, so the click handler returns without waiting for the
        // animation.
        scope.launch { ScrollPagerToIndex(pagerState, tabIndex)() }
    }

    private fun lambda17(controller: MyListEditController, trigger: MutableState<String>, tabIndex: Int) {
        // Only index 0 maps to "favarites"; every other index, negatives included, maps to
        // "recently_watched".
        val categoryName = if (tabIndex == 0) "favarites" else "recently_watched"
        val bundle = ej.a_2.l("category_name" to categoryName)
        androidx.compose.ui.input.pointer.p_2.d(AnalyticsHub.logger, "s_EventAgent", "mylist_page_view", bundle)
            .a.zzh("mylist_page_view", bundle)
        // Switching tabs also leaves delete mode and records "switch_tab" as the trigger value.
        controller.selectedTab.value = tabIndex
        controller.setDeleteMode(false)
        trigger.value = "switch_tab"
    }

    /**
     * Hands the owner activity and the entry source to the rewards view model.
     */
    private fun lambda18(activity: RewardsActivity, owner: FragmentActivity, from: String) {
        val viewModel = activity.viewModel
        viewModel.handleEntry(owner, from)
    }

    private fun lambda19(viewModel: SearchViewModel, placeholder: String, query: String) {
        // A blank query falls back to the placeholder when the placeholder is not blank; otherwise
        // the query is used as typed. For query "  " and placeholder "drama", the keyword is
        // "drama". When both are blank, nothing happens.
        val finalSearchKeyword = if (query.isBlank() && !placeholder.isBlank()) placeholder else query
        if (!finalSearchKeyword.isBlank()) {
            if (query.isBlank() && !placeholder.isBlank()) {
                // The search field is filled with the placeholder only when the placeholder was
                // used.
                viewModel.searchText.value = placeholder
            }
            viewModel.hasSearched.value = true
            // A request is launched on the IO dispatcher only when results is empty. When results
            // already hold items, the call only sets hasSearched.
            if (viewModel.results.isEmpty()) {
                val viewModelScope = x0_2.h(viewModel)
                viewModelScope.launch(Dispatchers.IO) { SearchRequestCoroutine(viewModel, true, finalSearchKeyword)() }
            }
        }
    }

    private fun lambda20(scope: CoroutineScope, dialog: StarDialog, star: Int) {
        // starLoadCoroutine runs with the chosen star value on the IO dispatcher, in the caller's
        // scope.
        scope.launch(Dispatchers.IO) { starLoadCoroutine(dialog, star) }
    }

    private fun lambda22(lock: okhttp3.internal.cache.DiskLruCache, target: y1_2, error: IOException) {
        // The detach happens while holding the cache object's monitor, so it cannot interleave
        // with other code that synchronizes on the cache.
        synchronized(lock) { target.detach() }
    }

    private fun lambda23(node: Any, placeable: k1_2, scope: j1_2) {
        // OffsetNode's own placement lambda (the node and its fields are private to compose foundation).
        libraryLambda("androidx.compose.foundation.layout.OffsetNode", "measure_3p2s80s\$lambda\$0", node, placeable, scope)
    }

    /**
     * Runs the same OffsetNode placement step as kind 23, reached through a separate kind.
     */
    private fun lambda24(node: Any, placeable: k1_2, scope: j1_2) {
        libraryLambda("androidx.compose.foundation.layout.OffsetNode", "measure_3p2s80s\$lambda\$0", node, placeable, scope)
    }

    /**
     * Counts the view as an accessor while the effect is active and returns a disposal that undoes
     * the count. This keeps each increment paired with exactly one decrement.
     */
    private fun lambda25(holder: r1_2, view: View, effectScope: androidx.compose.runtime.DisposableEffectScope): Any {
        // The holder's own count and listeners (private to compose foundation): its public steps.
        holder.incrementAccessors(view)
        return effectScope.onDispose { holder.decrementAccessors(view) }
    }

    /**
     * cause may be null and is passed on unchanged.
     */
    private fun lambda26(handlerContext: Any, runnable: Runnable, cause: Throwable?) {
        // kotlinx's HandlerContext keeps its handler private: its own cancellation lambda.
        libraryLambda("kotlinx.coroutines.android.HandlerContext", "scheduleResumeAfterDelay\$lambda\$2", handlerContext, runnable, cause)
    }
}
