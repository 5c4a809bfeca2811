/*
 * Routes drama list, search and detail requests to the JOWO and ShortPlay controls. The controls
 * property filters them by the ShortPlay availability answer in modeFlow and by each control's
 * support for language. init must run first: it sets appContext, creates both controls, starts
 * both SDKs and begins watching the network. initStateFlow holds each SDK's start status;
 * startJowo and startByte move it through INITIALIZING to INITIALIZED or FAILED, and watchNetwork
 * restarts an SDK on FAILED. Requests served by two controls go through fanOut, which merges their
 * pages.
 */
package com.android.now.tellato.data.repository

import android.content.Context
import com.android.now.shortdrama.data.resource.byte_.ByteDramaResControl
import com.android.now.tellato.core.advert.StatusLogMessage
import com.android.now.tellato.core.manager.NetworkManager
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.data.resource.jowo.JowoDramaResControl
import com.android.now.tellato.utils.LanguageManager
import com.android.now.tellato.utils.SUPPORTED_LANGUAGES
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import i18n.toLanguageCode
import j.drama.play.jowosdk.sdk.JOWOSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AnalyticsHub
import n9.DramaDetailRequest
import n9.DramaListReq
import n9.DramaListRes
import n9.DramaPlayRes
import n9.DramaRemoteSource
import n9.DramaSearchReq
import n9.ResourceSource
import n9.SupportStatue

/**
 * The drama source dispatcher: it holds one control per content SDK (JOWO, ShortPlay "BYTES"),
 * picks the ones that serve the current content language, and sends list and search requests to
 * them, in parallel when both serve it. ShortPlay reporting that it does not serve the device
 * leaves JOWO alone. A failed SDK start is retried, up to three times each, when the network
 * comes back.
 */
object DramaResControl : DramaRemoteSource {
    private const val TAG = "s_DramaRes"
    /**
     * This is the limit that initCount and requestCount are checked against. Counts 0, 1 and 2
     * pass, so each SDK gets three restarts after its first start.
     */
    private const val MAX_RETRY = 3

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; the network watcher is the
     * only coroutine launched in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Set by init and read by startJowo and startByte, so neither start may run before init.
     */
    private lateinit var appContext: Context

    /**
     * Created by init, whose null checks keep a control made by an earlier init.
     */
    var jowoControl: JowoDramaResControl? = null
    var byteControl: ByteDramaResControl? = null

    /** The ShortPlay service's answer for this device; null until it was asked. */
    val modeFlow = MutableStateFlow<PSSDK.ServiceAvailableResult?>(null)

    /**
     * Both SDKs begin UNINITIALIZED. Every change goes through update with copy, so changing one
     * status keeps the other.
     */
    val initStateFlow = MutableStateFlow(SdkInitState(InitStatus.UNINITIALIZED, InitStatus.UNINITIALIZED))
    val events: StateFlow<SdkInitState> get() = initStateFlow

    /** Retries of the ShortPlay start so far. */
    var initCount = 0

    /** Retries of the JOWO start so far. */
    var requestCount = 0

    /** The content language the controls were last set to. */
    var language: String = SUPPORTED_LANGUAGES[0]

    /**
     * Tags each line with TAG, and passes the message lambda on without building it.
     */
    private fun log(message: () -> Any?) {
        AnalyticsHub.tag(TAG)
        AnalyticsHub.info(message)
    }

    /** The controls that serve the current language. */
    val controls: List<DramaRemoteSource>
        get() {
            log(DramaLogMessages(0))
            // A null answer (not asked yet) counts as supported, so ShortPlay is offered before
            // checkPlayStatus replies; only NOT_SUPPORT removes it.
            val byteSupported = modeFlow.value != PSSDK.ServiceAvailableResult.NOT_SUPPORT
            if (!byteSupported) log(DramaLogMessages(6))
            val jowo = jowoControl?.takeIf { it.checkSupport(language).isSupported }
            val byte = byteControl?.takeIf { byteSupported && it.checkSupport(language).isSupported }
            log(StatusLogMessage(1, jowo != null, byte != null))
            // JOWO comes first, which fixes the order of merged pages and which failure fanOut
            // returns.
            return listOfNotNull(jowo, byte)
        }

    fun init(context: Context) {
        appContext = context.applicationContext
        log(SdkStatusMessages(4))
        if (jowoControl == null) jowoControl = JowoDramaResControl()
        if (byteControl == null) byteControl = ByteDramaResControl()
        // Both starts report through callbacks that read language when they run, so a start that
        // finishes after cacheCategories below uses the language picked here.
        startJowo()
        startByte()
        log(SdkStatusMessages(20))
        // The current locale becomes the content language only if it is in SUPPORTED_LANGUAGES; a
        // missing or unsupported locale falls back to the first entry.
        val current = LanguageManager.getInstance().currentLanguage.value?.locale?.let { toLanguageCode(it) }
        val lang = if (current != null && current in SUPPORTED_LANGUAGES) {
            current
        } else {
            log(SdkStatusMessages(22))
            SUPPORTED_LANGUAGES[0]
        }
        cacheCategories(listOf(lang))
        watchNetwork()
        log(SdkStatusMessages(21))
    }

    private fun startJowo() {
        val control = jowoControl ?: return
        // A start that is still pending is not repeated; the FAILED and INITIALIZED states pass
        // this check.
        if (initStateFlow.value.jowoStatus == InitStatus.INITIALIZING) {
            log(SdkStatusMessages(11))
            return
        }
        log(SdkStatusMessages(12))
        initStateFlow.update { it.copy(jowoStatus = InitStatus.INITIALIZING) }
        @Suppress("UNCHECKED_CAST")
        val languages = SdkStatusMessages(10)() as List<String>
        // An empty list leaves the control's languageProvider unchanged.
        if (languages.isEmpty()) {
            log(SdkStatusMessages(17))
        } else {
            control.languageProvider = { languages }
        }
        // A result code of 0 counts as success and hands the control the current language. Any
        // other code sets FAILED, which watchNetwork retries.
        JOWOSdk.init(appContext) { result ->
            if (result.code == 0) {
                log(SdkStatusMessages(15))
                initStateFlow.update { it.copy(jowoStatus = InitStatus.INITIALIZED) }
                log(SdkStatusMessages(16))
                control.cacheCategories(listOf(language))
            } else {
                AnalyticsHub.tag(TAG)
                AnalyticsHub.warn { "JOWO SDK 初始化失败: $result" }
                initStateFlow.update { it.copy(jowoStatus = InitStatus.FAILED) }
            }
        }
    }

    private fun startByte() {
        val control = byteControl ?: return
        if (initStateFlow.value.byteStatus == InitStatus.INITIALIZING) {
            log(SdkStatusMessages(13))
            return
        }
        log(SdkStatusMessages(14))
        initStateFlow.update { it.copy(byteStatus = InitStatus.INITIALIZING) }
        PSSDK.init(appContext) { success, errorInfo ->
            if (success) {
                log(SdkStatusMessages(18))
                initStateFlow.update { it.copy(byteStatus = InitStatus.INITIALIZED) }
                log(SdkStatusMessages(19))
                control.cacheCategories(listOf(language))
                // The availability check is asked only after a successful start. Its answer fills
                // modeFlow, and NOT_SUPPORT drops ShortPlay from controls from then on.
                PSSDK.checkPlayStatus { result ->
                    modeFlow.value = result
                    if (result == PSSDK.ServiceAvailableResult.NOT_SUPPORT) {
                        log(DramaLogMessages(6))
                        log(DramaLogMessages(5))
                    }
                }
            } else {
                AnalyticsHub.tag(TAG)
                AnalyticsHub.warn { "Byte SDK 初始化失败: $errorInfo" }
                initStateFlow.update { it.copy(byteStatus = InitStatus.FAILED) }
            }
        }
    }

    /** Restarts an SDK whose start failed once the network is back. */
    private fun watchNetwork() {
        log(SdkStatusMessages(0))
        // Runs for the life of the scope. Each emitted state with isConnected true re-checks both
        // statuses; disconnected states are skipped.
        scope.launch {
            NetworkManager.getInstance().stateFlow.collect { state ->
                if (!state.isConnected) return@collect
                log(SdkStatusMessages(23))
                // One snapshot is read before either restart, so both checks see the statuses from
                // before this emission's restarts.
                val status = initStateFlow.value
                if (status.byteStatus == InitStatus.FAILED) {
                    when {
                        byteControl == null -> log(SdkStatusMessages(25))
                        initCount >= MAX_RETRY -> log(SdkStatusMessages(26))
                        else -> {
                            // The count rises before the restart. Example: the first start fails,
                            // then three reconnects each fail again; initCount reaches 3, and
                            // later FAILED states are only logged.
                            initCount++
                            log(SdkStatusMessages(24))
                            startByte()
                        }
                    }
                }
                if (status.jowoStatus == InitStatus.FAILED) {
                    when {
                        jowoControl == null -> log(SdkStatusMessages(28))
                        requestCount >= MAX_RETRY -> log(SdkStatusMessages(29))
                        else -> {
                            // JOWO follows the same rule with its own counter, so one SDK using up
                            // its restarts does not stop the other's.
                            requestCount++
                            log(SdkStatusMessages(27))
                            startJowo()
                        }
                    }
                }
            }
        }
    }

    /**
     * The dispatcher answers supported for every language; filtering by language happens per
     * control in controls.
     */
    override fun checkSupport(req: String): SupportStatue {
        log(DramaLogMessages(7))
        return SupportStatue(true, ResourceSource.REMOTE)
    }

    /** Sets the content language on every control. */
    override fun cacheCategories(categories: List<String>) {
        // The first entry becomes language. An empty list keeps the old language but is still
        // passed to both controls.
        categories.firstOrNull()?.let { language = it }
        val all = listOfNotNull(jowoControl, byteControl)
        log(DramaLogMessages(8))
        all.forEach { it.cacheCategories(categories) }
        log(DramaLogMessages(9))
    }

    override suspend fun fetchDramaList(req: DramaListReq): Result<DramaListRes> {
        // controls is read once, so every branch below works from the same list.
        val active = controls
        val jowo = jowoControl?.takeIf { it in active }
        val bytes = byteControl?.takeIf { it in active }
        return when {
            jowo != null && bytes != null -> {
                log(DramaLogMessages(1))
                log(SdkStatusMessages(6))
                // Only this branch merges results. index is the control's position in active, 0
                // for JOWO.
                fanOut(active, DramaLogMessages(11)) { index, control -> LoadDramaResLambda(control, req, index)() }
            }
            bytes != null -> {
                log(DramaLogMessages(2))
                log(SdkStatusMessages(9))
                log(SdkStatusMessages(2))
                bytes.fetchDramaList(req)
            }
            jowo != null -> {
                log(DramaLogMessages(3))
                log(SdkStatusMessages(7))
                jowo.fetchDramaList(req)
            }
            // Reached only when no control serves the language; this branch gives the failure a
            // reason that names ShortPlay's refusal.
            modeFlow.value == PSSDK.ServiceAvailableResult.NOT_SUPPORT -> {
                log(SdkStatusMessages(3))
                log(SdkStatusMessages(5))
                Result.failure(IllegalStateException("ShortPlay is not supported and JOWO does not serve $language"))
            }
            else -> {
                log(DramaLogMessages(10))
                log(SdkStatusMessages(8))
                Result.failure(IllegalStateException("no drama source serves $language"))
            }
        }
    }

    override suspend fun searchDrama(req: DramaSearchReq): Result<DramaListRes> {
        val active = controls
        // Search branches on how many controls serve, not on which ones.
        return when (active.size) {
            0 -> {
                log(DramaLogMessages(10))
                Result.failure(IllegalStateException("no drama source serves $language"))
            }
            // A single control is called directly, so an exception it throws reaches the caller.
            1 -> active[0].searchDrama(req)
            else -> {
                log(DramaLogMessages(4))
                fanOut(active, DramaLogMessages(13)) { _, control ->
                    runCatching { control.searchDrama(req) }.getOrElse { Result.failure(it) }
                }
            }
        }
    }

    /** Play data comes from JOWO; ShortPlay dramas play in the SDK's own page. */
    override suspend fun fetchDramaDetail(req: DramaDetailRequest): Result<DramaPlayRes> =
        jowoControl?.fetchDramaDetail(req) ?: Result.failure(IllegalStateException("JOWO control is missing"))

    /**
     * Delegates to ByteDramaResControl's converter; it needs neither control to exist.
     */
    fun toDramaDetail(play: ShortPlay): DramaDetailData? = ByteDramaResControl.toDramaDetailData(play)

    /**
     * Runs [request] on every control at once and joins the pages that came back, in control
     * order; it fails only when every request failed.
     */
    private suspend fun fanOut(
        active: List<DramaRemoteSource>,
        waiting: () -> Any,
        request: suspend (Int, DramaRemoteSource) -> Result<DramaListRes>,
    ): Result<DramaListRes> {
        // coroutineScope returns only after every async call has finished. The waiting message is
        // logged once all calls are launched and before they are awaited.
        val results = coroutineScope {
            val calls = active.mapIndexed { index, control -> async { request(index, control) } }
            log(waiting)
            calls.awaitAll()
        }
        // Failed results are dropped here, so one source failing still gives the other's page.
        val pages = results.mapNotNull { it.getOrNull() }
        if (pages.isEmpty()) {
            AnalyticsHub.tag(TAG)
            AnalyticsHub.error(DramaLogMessages(12))
            // When every call failed, the first control's failure is returned, which is JOWO's
            // when both serve.
            return results.first()
        }
        // Pages are joined in control order, and hasMore is true if any source has more. Example:
        // JOWO's 10 items with hasMore false and ShortPlay's 8 with hasMore true give 18 items,
        // JOWO's first, with hasMore true.
        return Result.success(DramaListRes(pages.flatMap { it.data }, pages.any { it.hasMore }))
    }
}
