package com.android.now.shortdrama.ui.screens.main.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.now.tellato.ui.screens.main.MainActivity
import host.HostShell
import org.robolectric.shadows.ShadowLog

/** The Home page as the Home tests read and drive it. */
object HomePage {
    /** The analytics events of that name written to the log so far. */
    fun events(name: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event $name ") }

    fun homeView(shell: HostShell): ViewGroup {
        val fragment = (shell.current as MainActivity).supportFragmentManager.fragments.first { it is HomeFragment }
        return (fragment.requireView() as ViewGroup).getChildAt(0) as ViewGroup
    }

    /** The Home page's clickable nodes (the other pages' texts are on screen in the pager too). */
    fun clickables(shell: HostShell) = nodes(shell).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    fun nodes(shell: HostShell): List<SemanticsNode> {
        val root = homeView(shell) as ViewRootForTest
        root.measureAndLayoutForTest()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(root.semanticsOwner.rootSemanticsNode)
    }

    /** The shown page's vertical list (the other pages' lists lie outside the screen, their bounds empty). */
    fun list(shell: HostShell) = nodes(shell).first {
        it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.boundsInRoot.left in 0f..10f && it.boundsInRoot.width > 0
    }

    /** Scrolls the shown page's vertical list by [px], then lets [millis] pass. */
    fun scrollBy(shell: HostShell, px: Float, millis: Long = 3000) {
        list(shell).config[SemanticsActions.ScrollBy].action!!.invoke(0f, px)
        shell.settle(millis)
    }

    /** Scrolls the shown page's vertical list to its end. */
    fun scrollToEnd(shell: HostShell) = scrollBy(shell, 100000f)

    fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun click(shell: HostShell, node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shell.settle(3000)
    }

    /** Drags the Home page's list down from its middle and lets go. */
    fun pull(shell: HostShell) {
        val view = homeView(shell)
        val x = view.width / 2f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300f, 0))
        for (i in 1..30) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 300f + i * 30, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 1200f, 0))
        shell.settle(3000)
    }

}
