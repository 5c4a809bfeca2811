package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import android.view.Choreographer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.util.ReflectionHelpers
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadow.api.Shadow
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's host here: starts the server stand-ins and the manifest's launcher activity in
 * Robolectric, and follows the activities it starts. [HostShell] is driven by typed commands (see
 * [HostSession]) and by tests.
 */
class HostShell {
    companion object {
        /** The app's starts in this process (a test class's JVM). */
        private var launches = 0

        /** The app's backend and UID API on this machine, started once for the whole run. */
        private val backend by lazy { standin.backend.BackendServer().start().also { standin.uid.UidApiServer().start() } }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()

    val current: Activity? get() = stack.lastOrNull()?.get()

    /** After launch: the app's last activity has finished, and the app has left the screen. */
    val closed: Boolean get() = stack.isEmpty()

    fun launch(settleMillis: Long = 3000) {
        launches++
        backend
        // The network first: the app reads it as its network manager starts.
        connect()
        reviveComposeDispatcher()
        // Frames come as app time passes: unpaused, an endless animation (the star dialog's arrow) keeps
        // each vsync running at once and settle never returns.
        ShadowChoreographer.setPaused(true)
        // An activity class named to the start command (e.g. the theme options) starts in place of the launcher.
        val named = System.getProperty("host.start")?.takeIf { it.isNotBlank() }
        val intent = named?.let { Intent().setClassName(app, it) } ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        start(intent)
        settle(settleMillis)
    }

    /** Starts the app and lets the splash hand over to the main screen. */
    fun startMain(): HostShell = apply {
        launch()
        settle(10000)
    }

    /**
     * Closes the launch recommendation that the day's first start shows over Home, as a user does; under load it comes
     * late. The app picks it once a process, so only the process's first start shows it.
     */
    fun closeLaunchRecommendation(): HostShell = apply {
        if (launches > 1) return@apply
        repeat(30) { if ("Watch now" !in texts()) settle(1000) }
        check(tap("Close")) { "no launch recommendation on screen" }
    }

    /** Closes the dialogs and sheets on top with the back key (Home's queue puts one up a cycle). */
    fun closeDialogs() {
        repeat(5) { if (dialogOnTop() != null) back() }
    }

    /**
     * Compose's main dispatcher is one per JVM. Robolectric drops the main looper's queue and renews the
     * Choreographer after each test, so a dispatch still pending then (the snapshot manager's) left it dead
     * for the next test in the same JVM: no recomposition, an empty screen. It takes this test's
     * Choreographer and posts its queue again.
     */
    private fun reviveComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = Choreographer.getInstance()
        ReflectionHelpers.setField(dispatcher, "choreographer", choreographer)
        ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", choreographer)
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** The device's network is mobile data with internet access (Robolectric's own network is not validated). */
    fun connect() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // As a device does, the registered callbacks hear of it: the app may have read the network before this.
        shadowOf(manager).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(manager.activeNetwork!!, capabilities) }
    }

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // As on a device, the activity on top pauses, the new one comes up, and the one under it stops.
        val under = stack.lastOrNull()
        if (under?.get()?.at(Lifecycle.State.RESUMED) == true) under.pause()
        stack += Robolectric.buildActivity(cls, intent).setup()
        under?.hide()
    }

    private fun Activity.at(state: Lifecycle.State) = (this as LifecycleOwner).lifecycle.currentState.isAtLeast(state)

    /** The activity leaves the screen: it pauses and stops. */
    private fun ActivityController<out Activity>.hide() = apply {
        if (get().at(Lifecycle.State.RESUMED)) pause()
        if (get().at(Lifecycle.State.STARTED)) stop()
    }

    /** The activity comes back to the screen: it restarts and resumes. */
    private fun ActivityController<out Activity>.show() = apply {
        if (!get().at(Lifecycle.State.STARTED)) restart()
        if (!get().at(Lifecycle.State.RESUMED)) resume()
    }

    /** Lets [millis] of app time pass, as much real time as app time, for background threads. */
    fun settle(millis: Long = 3000) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A device measures and lays out what changed before it draws a frame; nothing draws here, so the
            // Compose roots on screen are laid out as time passes (lazy lists' items and layout info follow).
            layOut()
            Thread.sleep(50)
            left -= 50
            follow()
        }
    }

    /** The app goes to the background for [millis] (its activities stop) and comes back. */
    fun home(millis: Long = 2000) {
        val shown = stack.lastOrNull()?.hide() ?: return
        settle(millis)
        shown.show()
        settle(1000)
    }

    /** Activities started for a result, with the activity that asked and the intent. */
    private val requesters = HashMap<Activity, Pair<Activity, Intent>>()

    private fun follow() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            val by = current
            val asked = by?.let { a -> generateSequence { shadowOf(a).nextStartedActivityForResult }.firstOrNull { it.intent === next } }
            start(next)
            if (asked != null && asked.requestCode >= 0) requesters[current!!] = by to next
        }
        val top = stack.lastOrNull()
        stack.removeAll { controller ->
            val activity = controller.get()
            if (activity.isFinishing) {
                controller.hide().destroy()
                // As a device does, the activity that started it for a result gets it.
                requesters.remove(activity)?.let { (by, intent) -> shadowOf(by).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
                true
            } else false
        }
        // The activity under one that finished comes back to the screen; when the last one finishes, the app has closed.
        if (stack.lastOrNull() !== top) stack.lastOrNull()?.show()
    }

    /** The current activity's window, under the windows it opened (dialogs, sheets), the newest first. */
    private fun roots(): List<View> {
        val decor = current?.window?.decorView ?: return emptyList()
        val token = (decor.layoutParams as? WindowManager.LayoutParams)?.token
        val opened = WindowManagerGlobal.getInstance().windowViews.filter {
            it !== decor && token != null && (it.layoutParams as? WindowManager.LayoutParams)?.token === token
        }
        return opened.reversed() + decor
    }

    /**
     * The windows a touch reaches: the topmost window that takes touches, and those under it only while it
     * lets touches outside it pass (a popup; a dialog or sheet holds them), as on a device.
     */
    private fun reachable(): List<View> {
        val windows = ArrayList<View>()
        for (window in roots().filter(::visible)) {
            val flags = (window.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
            if (flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0) continue
            windows += window
            if (flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) break
        }
        return windows
    }

    /** The dialog or sheet on top of the current activity's window; null when none is up. */
    private fun dialogOnTop(): View? = roots().firstOrNull(::visible)?.takeIf { it !== current?.window?.decorView }

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun visible(view: View): Boolean = view.isShown && view.width > 0 && view.height > 0

    private fun composeRoots(windows: List<View> = roots()): List<ViewRootForTest> =
        windows.flatMap { views(it).toList() }.filterIsInstance<ViewRootForTest>().filter { visible(it.view) }

    private fun layOut() = composeRoots().forEach { it.measureAndLayoutForTest() }

    private fun composeNodes(merged: Boolean): List<SemanticsNode> = composeRoots().flatMap { nodes(it, merged) }

    private fun nodes(root: ViewRootForTest, merged: Boolean): List<SemanticsNode> {
        root.measureAndLayoutForTest() // lazy lists compose their items when measured
        val owner = root.semanticsOwner
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode)
        return all
    }

    private fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The texts and descriptions on screen, in drawing order. */
    fun texts(): List<String> {
        val fromViews = roots().flatMap { views(it).toList() }.filter { visible(it) }.flatMap { view ->
            listOfNotNull((view as? TextView)?.text?.toString(), view.contentDescription?.toString())
        }
        return (fromViews + composeNodes(merged = false).flatMap(::labels)).filter { it.isNotBlank() }
    }

    /** The part of [view] that lies on screen, in its window's coordinates; null when none does (a pager's off-screen page). */
    private fun onScreen(view: View): Rect? = Rect().takeIf { visible(view) && view.getGlobalVisibleRect(it) }

    /** The semantics nodes of the Compose roots on screen that a touch reaches, the newest window's first. */
    private fun nodesOnScreen(merged: Boolean): List<SemanticsNode> {
        return composeRoots(reachable()).flatMap { root ->
            val shown = onScreen(root.view) ?: return@flatMap emptyList()
            // A node laid out past the screen's edge (under a list's fold, or below the window) is not on screen.
            nodes(root, merged).filter { node -> node.boundsInWindow.let { it.bottom > shown.top && it.top < shown.bottom && it.right > shown.left && it.left < shown.right } }
        }
    }

    /**
     * Taps the [nth] control on screen whose text or description is [label], or else contains it; false when
     * there is none. Only a dialog or sheet on top is reached while it is up.
     */
    fun tap(label: String, nth: Int = 1): Boolean {
        val nodes = nodesOnScreen(merged = true).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val controls = nodes.map { node -> labels(node) to { node.config[SemanticsActions.OnClick].action?.invoke(); Unit } } +
            reachable().flatMap { views(it).toList() }.filter { onScreen(it) != null }.map { view ->
                listOfNotNull((view as? TextView)?.text?.toString(), view.contentDescription?.toString()) to {
                    var clickable: View? = view
                    while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
                    (clickable ?: view).performClick()
                    Unit
                }
            }
        val control = listOf<(String) -> Boolean>({ it == label }, { it.contains(label) })
            .firstNotNullOfOrNull { match -> controls.filter { (texts) -> texts.any(match) }.getOrNull(nth - 1) } ?: return false
        control.second()
        settle(1000)
        return true
    }

    /** Focuses the [nth] text field on screen that a touch reaches, with text or without; false when there is none. */
    fun focus(nth: Int): Boolean {
        val fields = nodesOnScreen(merged = false).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .map { node -> { node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke(); Unit } } +
            reachable().flatMap { views(it).toList() }.filterIsInstance<EditText>().filter { onScreen(it) != null }.map { field -> { field.requestFocus(); Unit } }
        fields.getOrNull(nth - 1)?.invoke() ?: return false
        settle(1000)
        return true
    }

    private var logged = 0

    /** How many toasts had been shown when the command before this one and this one began. */
    private var toastMarks = 0 to 0

    /** A typed command begins: `texts` and `shot` show the toasts shown since the last command began. */
    fun commandBegins() {
        toastMarks = toastMarks.second to ShadowToast.shownToastCount()
    }

    /** The texts of the toasts shown since the last command began. */
    fun toasts(): List<String> =
        shadowOf(app).shownToasts.drop(toastMarks.first).mapNotNull { ReflectionHelpers.getField<String?>(Shadow.extract(it), "text") }

    /** What the app logged since the last call: its log lines, with the analytics events the Firebase stand-in logs. */
    fun log(): List<String> = ShadowLog.getLogs().drop(logged).also { logged += it.size }.map { "${it.tag}: ${it.msg}" }

    /** Swipes the vertical pager on screen: up to its next page, down to its previous one; false when there is none. */
    fun swipe(up: Boolean): Boolean {
        val pager = reachable().flatMap { views(it).toList() }.filterIsInstance<ViewPager2>().lastOrNull {
            onScreen(it) != null && it.orientation == ViewPager2.ORIENTATION_VERTICAL
        } ?: return drag(up)
        val page = pager.currentItem + if (up) 1 else -1
        if (page !in 0 until (pager.adapter?.itemCount ?: 0)) return false
        pager.setCurrentItem(page, false)
        settle(1000)
        return true
    }

    /** A finger drawn up or down the middle of the window on top: a list scrolls, and one at its top pulls to refresh. */
    private fun drag(up: Boolean): Boolean {
        val window = reachable().firstOrNull() ?: return false
        val x = window.width / 2f
        val (from, to) = if (up) window.height * 0.75f to window.height * 0.25f else window.height * 0.25f to window.height * 0.75f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = MotionEvent.obtain(start, start + step * 16L, action, x, from + (to - from) * step / 10, 0)
            .also { window.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 10)
        settle(1000)
        return true
    }

    /** Types [text] into the focused field; false when no field has the focus. */
    fun type(text: String): Boolean {
        val node = composeNodes(merged = false).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Focused) == true && node.config.getOrNull(SemanticsActions.SetText) != null
        }
        if (node != null) {
            node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        } else {
            val field = current?.currentFocus as? EditText ?: return false
            field.setText(text)
        }
        settle(1000)
        return true
    }

    fun back() {
        val activity = current ?: return
        val top = dialogOnTop()
        // As on a device, a dialog or sheet on top takes the back key first.
        if (top != null) {
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        } else if (activity is ComponentActivity) activity.onBackPressedDispatcher.onBackPressed() else activity.onBackPressed()
        settle(1000)
    }

    /**
     * Draws the current screen into a PNG file: the activity's window and the windows on top of it, dimmed as a dialog
     * dims what lies under it, and a toast shown since the last command began.
     */
    fun screenshot(file: File) {
        val decor = current?.window?.decorView ?: error("no activity on screen")
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots().asReversed().filter(::visible).forEach { window ->
            val params = window.layoutParams as? WindowManager.LayoutParams
            if (window !== decor && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            // A window smaller than the screen (a dialog) stands where its gravity puts it, centred by default.
            val at = Rect()
            if (window !== decor && params != null)
                Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, decor.width, decor.height), params.x, params.y, at, window.layoutDirection)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        // The last toast stands over everything near the bottom.
        toasts().lastOrNull()?.let { text ->
            val dp = decor.resources.displayMetrics.density
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * dp; color = Color.DKGRAY }
            val width = paint.measureText(text) + 32 * dp
            val box = RectF((decor.width - width) / 2, decor.height - 104 * dp, (decor.width + width) / 2, decor.height - 64 * dp)
            canvas.drawRoundRect(box, 20 * dp, 20 * dp, paint)
            canvas.drawText(text, box.left + 16 * dp, box.bottom - 15 * dp, paint.apply { color = Color.WHITE })
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** The typed-command session that the README's start command runs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class HostSession {
    @Test
    fun run() {
        val shell = HostShell()
        shell.launch()
        println("started ${shell.current?.javaClass?.simpleName}; commands: tap <text> [n], field <n>, type <text>, swipe up|down, back, texts, log, shot <file.png>, wait [ms], home [ms], network off|on, day +N, quit")
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            shell.commandBegins()
            val command = line.substringBefore(' ')
            val argument = line.substringAfter(' ', "").trim()
            when (command) {
                // A number after the text picks the n-th control of that text, unless the whole line names one.
                "tap" -> println(if (shell.tap(argument) || Regex("(.+) (\\d+)").matchEntire(argument)?.destructured
                        ?.let { (label, n) -> shell.tap(label, n.toInt()) } == true) "tapped $argument" else "nothing to tap named \"$argument\"")
                "field" -> println(if (shell.focus(argument.toIntOrNull() ?: 1)) "focused field $argument" else "no field $argument on screen")
                "swipe" -> println(if (shell.swipe(argument == "up")) "swiped $argument" else "nothing to swipe $argument")
                "type" -> println(if (shell.type(argument)) "typed" else "no field has the focus")
                "back" -> shell.back()
                "texts" -> (shell.texts() + shell.toasts().map { "toast: $it" }).forEach(::println)
                "log" -> shell.log().forEach(::println)
                "shot" -> File(argument.ifEmpty { "screen.png" }).also { shell.screenshot(it); println("saved ${it.absolutePath}") }
                "wait" -> shell.settle(argument.toLongOrNull() ?: 1000)
                "home" -> shell.home(argument.toLongOrNull() ?: 2000)
                "network", "day" -> MainScreenCommands.run(shell, command, argument)
                "quit", "exit" -> break
                "" -> Unit
                else -> println("unknown command: $command")
            }
            if (shell.closed) {
                println("the app has closed")
                break
            }
            println("[${shell.current?.javaClass?.simpleName ?: "no activity"}]")
        }
    }
}

object AppHost {
    @JvmStatic
    fun main(args: Array<String>) {
        args.firstOrNull()?.let { System.setProperty("host.start", it) }
        MainScreenCommands.relaunchWithMovableClock()?.let { System.exit(it) }
        MainScreenCommands.resolvers
        val result = JUnitCore.runClasses(HostSession::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
