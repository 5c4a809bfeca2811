/*
 * TypedHolder wraps one target object with an integer kind and implements many unrelated
 * callbacks. Each callback casts target to the one type it needs, so a call that needs a different
 * target type fails its cast. The secondary constructors wrap their input and fix kind to match:
 * an unmodifiable copy of a map or list, an AtomicBoolean, a context factory, a filled list of
 * longs or an array of animation entries. get and toString branch on kind, and the remaining
 * methods ignore it. Several overrides return constants and ignore their arguments.
 */
package app.util

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.compose.animation.core.AnimationVector

import androidx.compose.animation.core.e0_2
import androidx.compose.animation.core.f0_2
import androidx.compose.animation.core.v_2
import androidx.compose.foundation.gestures.z1_2
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.q3_2
import androidx.core.view.a0_2
import androidx.core.view.d2_2
import androidx.work.impl.WorkDatabase

import app.appcompat.WindowDelegate
import app.canvas.ResourceFlow
import app.check.Preconditions
import app.collection.IndexErrors
import app.component.InstanceHolder
import app.context.ContextFactory
import app.core2.TaggedHolder
import app.crashlytics.CrashHandler
import app.crashlytics.CrashTask
import app.crashlytics.TaskAwaiter
import app.crypto.CryptoSettings
import app.db.SqliteQuery
import app.db.SqliteStatement
import app.decoder.ImageDecoderRegistry
import app.drm.SessionError
import app.drm.SessionEventDispatcher
import app.extractor.SeekPointPair
import app.inject.Provider
import app.menu.MenuBuilder
import app.menu.MenuPresenterCallback
import app.room.RoomQuery
import app.service.ServiceInstance
import app.session.SessionContract
import app.settings.SettingsProvider
import app.settings.TaskContinuation
import app.sheet.EdgeToEdgeCallback
import app.sheet.SheetDialog
import app.task.ScopeOwner
import app.work.PreferenceEntry
import com.android.now.tellato.ui.screens.drama.AdPresenter
import com.android.now.tellato.ui.screens.drama.TXDramaPlayActivity
import com.android.now.tellato.ui.screens.drama.UnlockCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.sessions.g0_2

import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.k0_2
import kotlinx.coroutines.l0_2

open class TypedHolder(var target: Any?, val kind: Int) : SessionContract, v_2,
    androidx.compose.foundation.gestures.snapping.b_2, coil3.request.c_2, UnlockCallback, ScopeOwner,
    MenuPresenterCallback, Provider, SqliteQuery, androidx.core.view.u_2 {

    /**
     * Kind 14 reads a config from the wrapped provider and wraps it in a new g0_2 on every call.
     * Every other kind returns the held service instance after passing it to u.
     */
    override fun get(): Any? {
        when (kind) {
            14 -> {
                val config = (target as Provider).get() as com.google.firebase.sessions.q0_2
                return g0_2(config)
            }
            else -> {
                val service = (target as InstanceHolder).instance as ServiceInstance
                coil3.network.g_2.u(service)
                return service
            }
        }
    }
    /**
     * The map is copied before being made unmodifiable, so later changes to the holder's map do
     * not show through.
     */
    constructor(holder: TaggedHolder) : this(Collections.unmodifiableMap(HashMap(holder.map as HashMap<Any?, Any?>)), 13)
    constructor(context: Context) : this(ContextFactory(context, 1), 28)
    constructor(value: Boolean) : this(AtomicBoolean(value), 9)
    /**
     * Kind 22 holds an empty CopyOnWriteArrayList and kind 29 holds null. Any other kind,
     * including 6 used by toString, holds a new q3_2.
     */
    constructor(kind: Int) : this(
        when (kind) {
            22 -> CopyOnWriteArrayList<Any?>()
            29 -> null
            else -> q3_2(androidx.compose.ui.node.w_2.a)
        },
        kind
    )
    /**
     * The list is wrapped, not copied, so changes made through the original list remain visible.
     */
    constructor(list: ArrayList<*>) : this(Collections.unmodifiableList(list), 16)
    /**
     * A null array yields an empty list built with 16 as its argument. Otherwise the values are
     * appended to a new list and kind is 5.
     */
    constructor(values: LongArray?) : this(
        if (values != null) {
            // The input is copied first, so the caller can change its array afterwards without
            // affecting the list.
            val elements = values.copyOf()
            val list = androidx.collection.l0_2(elements.size)
            // elements are inserted at the end of the new list
            val index = list.b
            // The insertion index is the list's current size, so both bounds checks pass for a
            // freshly created list.
            if (index < 0) {
                IndexErrors.throwIndexOutOfBounds("")
            }
            val size = list.b
            if (index > size) {
                IndexErrors.throwIndexOutOfBounds("")
            }
            if (elements.isNotEmpty()) {
                val required = size + elements.size
                val content = list.a
                // Growth takes the larger of the required size and one and a half times the
                // current capacity. A capacity of 4 needing 10 grows to 10, while a capacity of 8
                // needing 9 grows to 12.
                if (content.size < required) {
                    list.a = content.copyOf(maxOf(required, content.size * 3 / 2))
                }
                val grown = list.a
                val currentSize = list.b
                // The tail is shifted right only when inserting before the end, which does not
                // happen here because index equals size.
                if (index != currentSize) {
                    grown.copyInto(grown, elements.size + index, index, currentSize)
                }
                elements.copyInto(grown, index)
                list.b += elements.size
            }
            list
        } else {
            androidx.collection.l0_2(16)
        },
        5
    )
    /**
     * One f0_2 entry is built per dimension reported by spec.b(), each from start, end and that
     * dimension's value. kind is 2.
     */
    constructor(spec: AnimationVector, start: Float, end: Float) : this(Array(spec.b()) {
        f0_2(start, end, spec.a(it))
    }, 2)
    val defaultUuid: UUID get() = androidx.media3.common.h.a
    val version: Int get() = 1
    val provider: SessionError get() = target as SessionError
    override fun m(): k0_2 {
        return target as l0_2
    }
    val fallback: CryptoSettings? get() = null
    /**
     * These overrides return fixed values and ignore their inputs, except d, which hands back
     * available unchanged.
     */
    override fun a(value: Long): Long {
        return 0L
    }
    override fun g(value: Long): SeekPointPair {
        return target as SeekPointPair
    }
    override fun d(value: Long, available: Long): Long {
        return available
    }
    override fun e(value: Long, other: Long): Long {
        return 0L
    }
    override fun k(value: Long, other: Long): Long {
        return 0L
    }
    override fun n(value: Long): Long {
        return 1L
    }
    override fun x(): Long {
        return 0L
    }
    override fun y(value: Long, other: Long): Long {
        return 1L
    }
    override fun v(): Boolean {
        return true
    }
    /**
     * The pivot is applied, then the scale, then the negated pivot. The three calls must keep this
     * order so the pivot point stays where it was.
     */
    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (target as ResourceFlow).canvas()
        // the pivot packs x in the high 32 bits and y in the low 32 bits
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits((pivot and 0xffffffffL).toInt())
        canvas.f(pivotX, pivotY)
        canvas.b(scaleX, scaleY)
        canvas.f(-pivotX, -pivotY)
    }
    /**
     * The node must satisfy D() before the set is touched. Otherwise Preconditions.fail is called
     * with the message.
     */
    fun removeNode(node: LayoutNode): Boolean {
        if (!node.D()) Preconditions.fail("DepthSortedSet.remove called on an unattached node")
        return (target as q3_2).remove(node)
    }
    fun addNode(node: LayoutNode) {
        if (!node.D()) Preconditions.fail("DepthSortedSet.add called on an unattached node")
        (target as q3_2).add(node)
    }
    fun isSensitive(name: String): Boolean {
        return false
    }
    override fun f(value: Long, other: Long): Long {
        return -9223372036854775807L
    }
    /**
     * The new size is the current size minus the horizontal and vertical insets. A 100x50 size
     * with insets 10, 5, 10, 5 becomes 80x40, and the offset then applied is (10, 5).
     */
    fun applyInset(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        val flow = target as ResourceFlow
        val canvas = flow.canvas()
        val width = Float.fromBits((flow.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((flow.size() and 0xffffffffL).toInt()) - (bottom + top)
        // packs width into the high 32 bits and height into the low 32 bits
        val packed = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
        // Both halves of the value just packed are re-read and checked against zero. A NaN also
        // fails, because comparisons with NaN are false.
        if (!(Float.fromBits((packed shr 32).toInt()) >= 0.0f &&
                    Float.fromBits((packed and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            d0_2.a("Width and height must be greater than or equal to zero")
        }
        flow.resize(packed)
        canvas.f(left, top)
    }
    /**
     * A null target does nothing. Otherwise the keyboard is hidden for the view's window with
     * flags 0.
     */
    fun hideKeyboard() {
        val target = target as View?
        target?.let {
            val imm = it.context.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(
                it.windowToken,
                0
            )
        }
    }
    fun focusView() {
        val target = target as View?
        if (target != null) {
            // A view that is not a text editor and not in edit mode uses whatever currently has
            // focus in its root. Otherwise the view requests focus and uses itself.
            var focuused_view = if (!target.isInEditMode &&
                !target.onCheckIsTextEditor()
            ) {
                target.rootView.findFocus()
            } else {
                target.requestFocus()
                target
            }
            // When nothing is focused, the root's content view is used instead. The runnable is
            // posted only if the chosen view has window focus.
            if (focuused_view == null) {
                focuused_view = target.rootView.findViewById<View>(
                    android.R.id.content
                )
            }
            if (focuused_view != null && focuused_view.hasWindowFocus()) {
                focuused_view.post(a0_2(focuused_view, 0))
            }
        }
    }

    /**
     * The class lock serializes every instance, so two callers cannot read the same counter.
     * Stored 5 with maxId 10 stores 6 and returns 5. A missing value stores 1 and returns 0.
     * Stored 11 with maxId 10 writes 12, then resets the counter to 1 and returns 0.
     */
    fun nextJobId(maxId: Int): Int {
        var result = 0
        synchronized(TypedHolder::class.java) {
            val workDatabase = target as WorkDatabase
            // c is called before the read and write, and h in finally. q is reached only if the
            // read and write succeed.
            workDatabase.c()
            var currentId = 0
            try {
                val storedId = workDatabase.t().s("next_job_scheduler_id")
                currentId = storedId?.toInt() ?: 0
                // The counter wraps from Int.MAX_VALUE to 0 instead of overflowing.
                val newId = if (currentId == Int.MAX_VALUE) 0 else currentId + 1
                workDatabase.t().w(PreferenceEntry("next_job_scheduler_id", newId))
                workDatabase.q()
            } finally {
                workDatabase.h()
            }
            if (currentId >= 0 && currentId <= maxId) {
                result = currentId
            } else {
                (target as WorkDatabase).t().w(PreferenceEntry("next_job_scheduler_id", 1))
            }
        }
        return result
    }
    /**
     * The toast shows the string resource formatted with unlockDesc, and then the episode at index
     * starts playing.
     */
    override fun showUnlockToast(
        index: Int,
        unlockDesc: String,
    ) {
        val activity = target as TXDramaPlayActivity
        Toast.makeText(
            activity,
            activity.getString(2131951801, unlockDesc),
            Toast.LENGTH_SHORT
        ).show()
        TXDramaPlayActivity.playEpisode(activity, index)
    }
    /**
     * The player is released and cleared before the pager is updated and the dialog dismissed. The
     * fragment tagged unlock_dialog is dismissed only if it is an AdPresenter, and the view model
     * is told to hide the dialog either way.
     */
    override fun onDismiss() {
        val activity = target as TXDramaPlayActivity
        val player = activity.player
        if (player != null) {
            player.release()
        }
        activity.player = null
        val pagerState = activity.pagerState
        if (pagerState != null) {
            pagerState.e(false)
        }
        val dialog = activity.supportFragmentManager.D("unlock_dialog")
        if (dialog is AdPresenter) {
            dialog.dismissAllowingStateLoss()
        }
        activity.viewModel().showUnlockDialog(false)
    }
    override fun onStart() {
        (target as TXDramaPlayActivity).startPlayback()
    }
    fun translateBy(dx: Float, dy: Float) {
        (target as ResourceFlow).canvas().f(dx, dy)
    }
    /**
     * The handler's lock is held for the whole report, so concurrent crashes are handled one at a
     * time.
     */
    fun reportCrash(settings: SettingsProvider, thread: Thread, throwable: Throwable) {
        val handler = target as CrashHandler
        synchronized(handler) {
            Objects.toString(throwable)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
            ImageDecoderRegistry.verifyThread()
            val timestampMillis = System.currentTimeMillis()
            val queue = handler.workers.common
            val crashTask = CrashTask(handler, timestampMillis, throwable, thread, settings)
            // chain the crash handling onto the queue's tail task
            val handleUncaughtExceptionTask: Task<*> = synchronized(queue.lock) {
                queue.tail = queue.tail.continueWithTask(queue.executor, TaskContinuation(crashTask, 5))
                queue.tail
            }
            // The calling thread blocks until the crash task finishes. A timeout and any other
            // exception are only logged, not rethrown.
            try {
                TaskAwaiter.await(handleUncaughtExceptionTask)
            } catch (x5: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e3: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e3)
            }
        }
    }
    fun onEvent(event: SessionEventDispatcher) {
    }
    fun onCanceled(event: SessionEventDispatcher) {
    }
    override fun onMenuItemSelected(menu: MenuBuilder, z: Boolean) {
        (target as WindowDelegate).closeMenu(menu)
    }
    /**
     * The menu open is forwarded to the window callback if there is one, and true is returned even
     * when there is none.
     */
    override fun onMenuOpened(menu: MenuBuilder): Boolean {
        val callback = (target as WindowDelegate).window.callback
        // 108 is the support action bar feature id
        callback?.onMenuOpened(108, menu)
        return true
    }
    fun rotateAround(pivot: Long, degrees: Float) {
        val canvas = (target as ResourceFlow).canvas()
        // the pivot packs x in the high 32 bits and y in the low 32 bits
        val centerX = Float.fromBits((pivot shr 32).toInt())
        val centerY = Float.fromBits((pivot and 0xffffffffL).toInt())
        canvas.f(centerX, centerY)
        canvas.j(degrees)
        canvas.f(-centerX, -centerY)
    }
    /**
     * Any previous edge-to-edge callback is removed from the behavior's list before a new one
     * built from these insets is added. This keeps a single callback registered, and the insets
     * are returned unchanged.
     */
    override fun l(view: View, insets: d2_2): d2_2 {
        val dialog = target as SheetDialog
        val previous = dialog.edgeToEdgeCallback
        if (previous != null) {
            dialog.behavior.W.remove(previous)
        }
        val callback = EdgeToEdgeCallback(dialog.edgeToEdgeEnabled, insets)
        dialog.edgeToEdgeCallback = callback
        callback.setWindow(dialog.window)
        val behavior = dialog.behavior
        val callbacks = behavior.W
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        return insets
    }
    /**
     * The call hands the scope, offset, a value built from zero and the velocity, the target and
     * onUpdate to m_2.a, and returns its result.
     */
    override suspend fun p(
        scope: z1_2,
        offset: Float,
        velocity: Float,
        onUpdate: (Float) -> Unit,
    ): androidx.compose.foundation.gestures.snapping.a_2 {
        return androidx.compose.foundation.gestures.snapping.m_2.a(
            scope,
            offset,
            androidx.compose.animation.core.f_2.b(0.0f, velocity, 28),
            target as androidx.compose.animation.core.z_2,
            onUpdate,
        )
    }
    /**
     * This indexes the array from the animation-vector constructor. An index outside its
     * dimensions throws ArrayIndexOutOfBoundsException.
     */
    override fun get(index: Int): e0_2 {
        return (target as Array<f0_2>)[index]
    }
    /**
     * Kind 6 delegates to the held q3_2, and every other kind uses the default object string.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> (target as q3_2).toString()
            else -> super.toString()
        }
    }
    /**
     * Statement positions are 1-based and match array slots, so slot 0 of each array is not read.
     * A missing string or blob throws, and unknown type codes are skipped.
     */
    override fun bindArgs(statement: SqliteStatement) {
        val query = target as RoomQuery
        val length = query.bindingTypes.size
        // binding types: 1 long, 2 double, 3 string, 4 blob, 5 null
        for (i in 1 until length) {
            when (query.bindingTypes[i]) {
                1 -> statement.bindLong(i, query.longBindings[i])
                2 -> statement.bindDouble(i, query.doubleBindings[i])
                3 -> statement.bindString(i, query.stringBindings[i]!!)
                4 -> statement.bindBlob(i, query.blobBindings[i]!!)
                5 -> statement.bindNull(i)
            }
        }
    }
    override val sql: String get() = (target as RoomQuery).query
}
