/*
 * Routes one three-argument call to one of sixteen private bodies, chosen by the integer selector.
 * Each body casts the captured value and the arguments it needs to fixed types. The bodies do
 * different jobs: forward a pointer change, measure a child within coerced constraints, apply a
 * text selection, emit screens for drama playback, profile, search, settings and splash, build
 * lazy grid rows, hand on an error, and release a mutex. The Compose bodies share one strict
 * pattern: every Z call that opens a node is matched by a later p(true), and every remembered
 * value is read with K and stored with g0 in a fixed sequence, so the calls must stay balanced and
 * in order.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.android.now.tellato.data.repository.network.RepositoryFunctions
import com.android.now.tellato.data.resource.control.CategoryInfo
import com.android.now.tellato.presentation.viewmodel.ProfileViewModel
import com.android.now.tellato.ui.components.drama.DramaComponentFunctions
import com.android.now.tellato.ui.screens.drama.DramaPlayFunctions
import com.android.now.tellato.ui.screens.drama.TXDramaPlayActivity
import com.android.now.tellato.ui.screens.main.home.HomeDramaGridContent
import com.android.now.tellato.ui.screens.main.home.HomeFunctions
import com.android.now.tellato.ui.screens.main.profile.ProfileActions
import com.android.now.tellato.ui.screens.main.profile.ProfileCallbacks
import com.android.now.tellato.ui.screens.main.profile.ProfileMenuItem
import com.android.now.tellato.ui.screens.main.profile.ProfileViewModelHolder
import com.android.now.tellato.ui.screens.search.SearchActions
import com.android.now.tellato.ui.screens.search.SearchActivity
import com.android.now.tellato.ui.screens.search.SearchScreens
import com.android.now.tellato.ui.screens.search.SearchUiState
import com.android.now.tellato.ui.screens.settings.SettingsActions
import com.android.now.tellato.ui.screens.settings.SettingsActivity
import com.android.now.tellato.ui.screens.settings.SettingsItemData
import com.android.now.tellato.ui.screens.settings.SettingsScreens
import com.android.now.tellato.ui.screens.settings.SettingsUiState
import com.android.now.tellato.ui.screens.splash.SplashActivity

/** Several three-argument lambdas merged into one class; [selector] picks the body. */
class x_2(@JvmField val captured: Any?, @JvmField val selector: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds an instance that always takes the selector 14 path, with the mutex as the captured
     * value; the owner argument is not stored.
     */
    constructor(mutex: zj.c_2, owner: zj.b_2) : this(mutex, 14)

    /**
     * Only the arguments a body needs are cast: selectors 0, 6, 7, 10 and 11 ignore p1, and 13 to
     * 15 ignore most arguments. If the captured value or an argument has the wrong type, the cast
     * throws ClassCastException before any body runs. Any selector outside 0..14 reaches block15.
     * Bodies declared without a return type yield Unit; selector 1 returns the value from e0 and
     * selector 2 returns a Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (selector) {
        0 -> block0(captured as androidx.compose.foundation.text.m1_2, p2 as androidx.compose.ui.input.pointer.w_2)
        1 -> block1(
            captured as androidx.compose.foundation.text.p2_2,
            p1 as androidx.compose.ui.layout.y0,
            p2 as androidx.compose.ui.layout.v0_2,
            p3 as m1.a_2
        )
        2 -> block2(captured as androidx.compose.foundation.text.input.internal.j_2, p1 as Int, p2 as Int, p3 as Boolean)
        3 -> block3(captured as TXDramaPlayActivity, p1 as v.z0, p2 as Composer, p3 as Int)
        4 -> block4(captured as CategoryInfo?, p1 as androidx.compose.foundation.lazy.i, p2 as List<*>, p3 as Function1<*, *>)
        5 -> block5(captured as ProfileViewModelHolder, p1 as v.z0, p2 as Composer, p3 as Int)
        6 -> block6(captured as List<*>, p2 as Composer, p3 as Int)
        7 -> block7(captured as State, p2 as Composer, p3 as Int)
        8 -> block8(captured as SearchActivity, p1 as v.z0, p2 as Composer, p3 as Int)
        9 -> block9(captured as SettingsActivity, p1 as v.z0, p2 as Composer, p3 as Int)
        10 -> block10(captured as sj.b_2, p2 as Composer, p3 as Int)
        11 -> block11(captured as MutableState, p2 as Composer)
        12 -> block12(captured as SplashActivity, p1 as v.z0, p2 as Composer, p3 as Int)
        13 -> block13(captured as v.c0_2, p1 as Throwable)
        14 -> block14(captured as zj.c_2)
        else -> block15(captured as zj.h)
    }

    /**
     * The c value of the pointer argument is passed to b on the captured state's c field, and the
     * result is dropped, so invoke yields Unit here.
     */
    private fun block0(state: androidx.compose.foundation.text.m1_2, change: androidx.compose.ui.input.pointer.w_2) {
        state.c.b(change.c)
    }

    /**
     * Measures a single measurable with constraints built from the state's packed offset f, and
     * returns the scope's e0 result for the resulting placeable.
     */
    private fun block1(
        state: androidx.compose.foundation.text.p2_2,
        scope: androidx.compose.ui.layout.y0,
        measurable: androidx.compose.ui.layout.v0_2,
        constraints: m1.a_2
    ): Any? {
        // f holds two Ints in one Long: the high 32 bits give the first value and the low 32 bits
        // the second. For example, (300L shl 32) or 50 yields 300 and 50.
        val offset = state.f
        val packed = constraints.a
        // The first value is clamped between j and h of the packed constraints, and the second
        // between i and g. With bounds 0..200 and 0..100, the example 300 and 50 becomes 200 and
        // 50. coerceIn throws IllegalArgumentException if a lower bound exceeds its upper bound.
        val minWidth = m1.a_2.j(packed)
        val packedAgain = constraints.a
        val placeable = measurable.G(
            m1.a_2.a(
                packed,
                (offset shr 32).toInt().coerceIn(minWidth, m1.a_2.h(packedAgain)), 0,
                (offset and 0xffffffffL).toInt().coerceIn(m1.a_2.i(packedAgain), m1.a_2.g(packedAgain)), 0, 10
            )
        )
        // e0 receives the placeable's b and c along with an a6.a_2 instance built around the
        // placeable. Its result becomes the return value of invoke for selector 1.
        return androidx.compose.ui.layout.y0.e0(scope, placeable.b, placeable.c, a6.a_2(placeable, 2))
    }

    /**
     * Tries to set the selection of the session's text to start..end. Returns true only if a new
     * value was handed to session.u.v. The selectionOnly flag decides whether the endpoints are
     * recorded and which state-reset path runs.
     */
    private fun block2(
        session: androidx.compose.foundation.text.input.internal.j_2,
        start: Int,
        end: Int,
        selectionOnly: Boolean
    ): Boolean {
        // These recording calls run before the v check, so start and end are passed to w.a even
        // when the method then returns false at the next step.
        if (!selectionOnly) session.w.a(start)
        if (!selectionOnly) session.w.a(end)
        // When v is false, the method stops here: no selection check, no reset of x, and no
        // update.
        if (!session.v) return false

        val selection = session.t.b
        // The current selection is packed with start in the high 32 bits and end in the low 32
        // bits. A request equal to it returns false without touching x or sending an update. For
        // example, a stored (2L shl 32) or 4 matches start 2 and end 4.
        if (start == (selection shr 32).toInt() && end == (selection and 0xffffffffL).toInt()) return false

        // The range may be reversed, because min and max are used. With text length 5, start 4 and
        // end 2 pass the check, while start -1 or end 6 fall through to the reset path below.
        if (Math.min(start, end) >= 0 && Math.max(start, end) <= session.t.a.c.length) {
            // A non-empty range that is not selectionOnly calls h(true). A collapsed range (start
            // == end), or any selectionOnly request, instead calls s(false) and sets p to None.
            if (!selectionOnly && start != end) {
                session.x.h(true)
            } else {
                val manager = session.x
                manager.s(false)
                manager.p(androidx.compose.foundation.text.v0_2.None)
            }
            // The new value reuses the same text object, session.t.a, and replaces only the range,
            // built by c1.e0_2.b(start, end). The third argument is null.
            session.u.v.invoke(androidx.compose.ui.text.input.a0_2(session.t.a, c1.e0_2.b(start, end), null))
            return true
        }
        // Out-of-range requests reset x the same way as a collapsed selection, but return false
        // and send no update.
        val manager = session.x
        manager.s(false)
        manager.p(androidx.compose.foundation.text.v0_2.None)
        return false
    }

    /**
     * Emits a full-size box, padded by innerPadding, that holds two view-interop layers: first the
     * playback layer built from the activity, then an overlay.
     */
    private fun block3(
        activity: TXDramaPlayActivity,
        innerPadding: v.z0,
        composer: Composer,
        changedIn: Int
    ) {
        var changed = changedIn
        // If bits 1 and 2 of changed are both clear, bit 2 (4) is set when f reports a change for
        // innerPadding, and bit 1 (2) is set otherwise. For example, 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as androidx.compose.runtime.u_2).f(innerPadding)) 4 else 2
        }
        val composerImpl = composer as androidx.compose.runtime.u_2
        // The second argument is false only when changed and 19 equals 18, meaning bits 1 and 4
        // are set and bit 0 is clear. For example, 16 with f false becomes 18, and 18 and 19 is
        // 18. When N returns false, Q runs instead of the body.
        if (composerImpl.N(changed and 1, (changed and 0x13) != 18)) {
            val empty = androidx.compose.runtime.o_2.a
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val modifier = androidx.compose.foundation.layout.a_2.i(fillMaxSize, innerPadding)
            val measurePolicy = v.l_2.d(androidx.compose.ui.c_2.a, false)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
            val nodeFactory = androidx.compose.ui.node.q_2.b
            composerImpl.Z()
            // When S is true, k receives the node factory; otherwise j0 is called. Either way, the
            // node opened by Z is closed by p(true) at the end of this branch.
            if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.j0()
            androidx.compose.runtime.b_2.p(composerImpl, measurePolicy, androidx.compose.ui.node.q_2.f)
            androidx.compose.runtime.b_2.p(composerImpl, locals, androidx.compose.ui.node.q_2.e)
            val setHash = androidx.compose.ui.node.q_2.g
            // The hash of T is handed to a_2.z when S is true or when the value read by K differs
            // from it, so an unchanged hash skips that write.
            if (composerImpl.S || composerImpl.K() != hash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.z(hash, composerImpl, hash, setHash)
            }
            androidx.compose.runtime.b_2.p(composerImpl, materialized, androidx.compose.ui.node.q_2.d)

            // The factory is rebuilt when h reports the activity changed, or when the value read
            // back is the empty marker o_2.a. Otherwise the stored object is reused. The update
            // function below follows the same rule with its own h call and its own read.
            val factoryChanged = composerImpl.h(activity)
            var factory: Any? = composerImpl.K()
            if (factoryChanged || factory === empty) {
                factory = DramaPlayFunctions(activity, 0)
                composerImpl.g0(factory)
            }
            val updateChanged = composerImpl.h(activity)
            var update: Any? = composerImpl.K()
            if (updateChanged || update === empty) {
                update = DramaPlayFunctions(activity, 1)
                composerImpl.g0(update)
            }
            androidx.compose.ui.viewinterop.l0_2.a(
                factory as Function1<*, *>, fillMaxSize, update as Function1<*, *>, composerImpl, 48, 0
            )

            // The overlay functions capture nothing from the activity, so only the empty-marker
            // check guards them: they are built once and then reused. Their read-and-store pairs
            // must stay after the playback pairs, because the reads run in the same sequence on
            // every pass.
            var overlayFactory: Any? = composerImpl.K()
            if (overlayFactory === empty) {
                overlayFactory = RepositoryFunctions(15)
                composerImpl.g0(overlayFactory)
            }
            var overlayUpdate: Any? = composerImpl.K()
            if (overlayUpdate === empty) {
                overlayUpdate = RepositoryFunctions(16)
                composerImpl.g0(overlayUpdate)
            }
            androidx.compose.ui.viewinterop.l0_2.a(
                overlayFactory as Function1<*, *>, fillMaxSize, overlayUpdate as Function1<*, *>, composerImpl, 438, 0
            )
            // Closes the box opened by Z above. Removing it, or adding another Z without a
            // matching p(true), unbalances the nesting.
            composerImpl.p(true)
        } else {
            composerImpl.Q()
        }
    }

    /**
     * Lays out the dramas as a lazy grid, three per row, under the given category. A null category
     * passes null for both id and name.
     */
    private fun block4(
        info: CategoryInfo?,
        scope: androidx.compose.foundation.lazy.i,
        dramas: List<*>,
        onDramaClick: Function1<*, *>
    ) {
        val categoryId = info?.id
        val categoryName = info?.name
        // Seven dramas give rows of 3, 3 and 1, so the row count is 3. An empty list yields zero
        // rows, and scope.r is still called with 0.
        val rows = dramas.chunked(3)
        val size = rows.size
        val contentType = DramaComponentFunctions(4, rows)
        val rowContent = HomeDramaGridContent(rows, onDramaClick, categoryId, categoryName)
        // The row count, a content-type function built from the rows, and a j0.n_2 wrapper around
        // the row content are passed to scope.r. The second argument is null.
        scope.r(size, null, contentType, j0.n_2(2039820996, rowContent, true))
    }

    /**
     * Emits a padded column whose only content is one g_2.l call. That call receives three
     * callbacks built from the holder and the view model obtained through holder.viewModelLazy.
     */
    private fun block5(
        holder: ProfileViewModelHolder,
        innerPadding: v.z0,
        composer: Composer,
        changedIn: Int
    ) {
        var changed = changedIn
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as androidx.compose.runtime.u_2).f(innerPadding)) 4 else 2
        }
        val composerImpl = composer as androidx.compose.runtime.u_2
        if (composerImpl.N(changed and 1, (changed and 0x13) != 18)) {
            val empty = androidx.compose.runtime.o_2.a
            val modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, innerPadding)
            val columnPolicy = v.o_2.a(v.h.b, androidx.compose.ui.c_2.m, composerImpl, 0)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
            val nodeFactory = androidx.compose.ui.node.q_2.b
            composerImpl.Z()
            if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.j0()
            androidx.compose.runtime.b_2.p(composerImpl, columnPolicy, androidx.compose.ui.node.q_2.f)
            androidx.compose.runtime.b_2.p(composerImpl, locals, androidx.compose.ui.node.q_2.e)
            val setHash = androidx.compose.ui.node.q_2.g
            if (composerImpl.S || composerImpl.K() != hash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.z(hash, composerImpl, hash, setHash)
            }
            androidx.compose.runtime.b_2.p(composerImpl, materialized, androidx.compose.ui.node.q_2.d)

            // Each of the three callbacks has its own h(holder) check and its own read-and-store
            // pair, and each is rebuilt when the holder changes. They are read in the sequence
            // first action, callback, second action, which is also the order they are passed to
            // g_2.l.
            val firstChanged = composerImpl.h(holder)
            var firstAction: Any? = composerImpl.K()
            if (firstChanged || firstAction === empty) {
                firstAction = ProfileActions(holder, 0)
                composerImpl.g0(firstAction)
            }
            val callbackChanged = composerImpl.h(holder)
            var callback: Any? = composerImpl.K()
            if (callbackChanged || callback === empty) {
                callback = ProfileCallbacks(holder, 2)
                composerImpl.g0(callback)
            }
            val secondChanged = composerImpl.h(holder)
            var secondAction: Any? = composerImpl.K()
            if (secondChanged || secondAction === empty) {
                secondAction = ProfileActions(holder, 1)
                composerImpl.g0(secondAction)
            }
            coil3.network.g_2.l(
                firstAction as Function0<*>,
                callback as Function2<*, *, *>,
                secondAction as Function0<*>,
                holder.viewModelLazy.value as ProfileViewModel,
                composerImpl,
                0
            )
            composerImpl.p(true)
        } else {
            composerImpl.Q()
        }
    }

    /**
     * Emits a column with a fixed background color. It holds one row per menu item, with a divider
     * after every item except the last: three items give three rows and two dividers, and an empty
     * list gives an empty column.
     */
    private fun block6(items: List<*>, composer: Composer, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.u_2
        // This check differs from the padding-based bodies: it compares changed and 17 with 16, so
        // changed equal to 16 makes the second argument false.
        if (composerImpl.N(changed and 1, (changed and 0x11) != 16)) {
            val background = androidx.compose.ui.graphics.a0_2.d(4280361249L)
            val base = androidx.compose.ui.n_2.b
            val modifier = androidx.compose.foundation.y_2.e(base, background, androidx.compose.ui.graphics.a0_2.a)
            val columnPolicy = v.o_2.a(v.h.b, androidx.compose.ui.c_2.m, composerImpl, 0)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
            val nodeFactory = androidx.compose.ui.node.q_2.b
            composerImpl.Z()
            if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.j0()
            androidx.compose.runtime.b_2.p(composerImpl, columnPolicy, androidx.compose.ui.node.q_2.f)
            androidx.compose.runtime.b_2.p(composerImpl, locals, androidx.compose.ui.node.q_2.e)
            val setHash = androidx.compose.ui.node.q_2.g
            if (composerImpl.S || composerImpl.K() != hash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.z(hash, composerImpl, hash, setHash)
            }
            androidx.compose.runtime.b_2.p(composerImpl, materialized, androidx.compose.ui.node.q_2.d)
            // V opens a group around the whole loop. It is closed by the p(false) after the loop,
            // and the node itself is closed by the p(true) that follows.
            composerImpl.V(-1155653398)
            // Each item must be a ProfileMenuItem, or the cast throws partway through the list.
            // Every pass opens one V group, with a different key for the divider and no-divider
            // cases, and closes it with p(false) at the end of the pass.
            items.forEachIndexed { index, item ->
                coil3.network.g_2.m(item as ProfileMenuItem, composerImpl, 0)
                if (index != items.lastIndex) {
                    composerImpl.V(1078983771)
                    // The divider color is the q color read from r_2.a at alpha 0.08. It is drawn
                    // 1 thick, with 56 of leading inset from the n call.
                    val dividerColor = androidx.compose.ui.graphics.v_2.b(
                        (composerImpl.j(androidx.compose.material3.r_2.a) as androidx.compose.material3.p_2).q,
                        0.08f
                    )
                    androidx.compose.material3.n2_2.c(
                        androidx.compose.foundation.layout.a_2.n(base, 56f, 0f, 0f, 0f, 14),
                        1f, dividerColor, composerImpl, 54, 0
                    )
                } else {
                    composerImpl.V(1066093041)
                }
                composerImpl.p(false)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        } else {
            composerImpl.Q()
        }
    }

    /**
     * Emits a bordered row 46 high with gradient background and border. The row holds a white
     * title and a badge row, which contains an icon and the count from countState.
     */
    private fun block7(countState: State, composer: Composer, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.u_2
        if (composerImpl.N(changed and 1, (changed and 0x11) != 16)) {
            val base = androidx.compose.ui.n_2.b
            val sized = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.n(base), 46f)
            val backgroundBrush = df.e_2.g(
                listOf(
                    androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.a0_2.d(2162936999L)),
                    androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.a0_2.c(451660967))
                )
            )
            val corner = 12f
            // The corner value 12 is used for both the background shape and the border shape, and
            // it also becomes the badge's padding argument below.
            val withBackground = androidx.compose.foundation.y_2.d(sized, backgroundBrush, x.f_2.b(corner), 4)
            val borderBrush = df.e_2.g(
                listOf(
                    androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.a0_2.c(1307298983)),
                    androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.a0_2.c(451660967))
                )
            )
            val bordered = androidx.compose.foundation.y_2.g(withBackground, 1f, borderBrush, x.f_2.b(corner))
            val arrangement = v.h.a
            val verticalAlignment = androidx.compose.ui.c_2.k
            val rowPolicy = v.g1_2.a(arrangement, verticalAlignment, composerImpl, 48)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, bordered)
            val nodeFactory = androidx.compose.ui.node.q_2.b
            composerImpl.Z()
            if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.j0()
            val setMeasurePolicy = androidx.compose.ui.node.q_2.f
            androidx.compose.runtime.b_2.p(composerImpl, rowPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.q_2.e
            androidx.compose.runtime.b_2.p(composerImpl, locals, setLocals)
            val setHash = androidx.compose.ui.node.q_2.g
            if (composerImpl.S || composerImpl.K() != hash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.z(hash, composerImpl, hash, setHash)
            }
            val setModifier = androidx.compose.ui.node.q_2.d
            androidx.compose.runtime.b_2.p(composerImpl, materialized, setModifier)

            val titleModifier = androidx.compose.foundation.layout.a_2.l(base, 16f, 0f, 2)
            // The title text comes from the string resource id through aj.a_2.M.
            val title = aj.a_2.M(composerImpl, 2131952380)
            val white = androidx.compose.ui.graphics.v_2.d
            androidx.compose.material3.r3_2.b(
                title, titleModifier, white, 0L, androidx.compose.ui.text.font.t_2.j, 0L, null,
                0L, 0, false, 0, 0, null, composerImpl, 1573296, 0, 262072
            )

            // The badge row is 28 high, with a 12 padding argument taken from the corner and a
            // fixed background color. It opens a second node inside the outer row, so two p(true)
            // calls close this body.
            val badgeModifier = androidx.compose.foundation.y_2.e(
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.n(base), 28f),
                    0f, 0f, corner, 0f, 11
                ),
                androidx.compose.ui.graphics.a0_2.c(1375731712),
                x.f_2.a()
            )
            val badgePolicy = v.g1_2.a(arrangement, verticalAlignment, composerImpl, 48)
            val badgeHash = composerImpl.T.hashCode()
            val badgeLocals = composerImpl.l()
            val badgeMaterialized = androidx.compose.ui.a_2.c(composerImpl, badgeModifier)
            composerImpl.Z()
            if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.j0()
            androidx.compose.runtime.b_2.p(composerImpl, badgePolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.p(composerImpl, badgeLocals, setLocals)
            if (composerImpl.S || composerImpl.K() != badgeHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.z(badgeHash, composerImpl, badgeHash, setHash)
            }
            androidx.compose.runtime.b_2.p(composerImpl, badgeMaterialized, setModifier)

            val icon = a.a_2.N(2131755055, 0, composerImpl)
            val iconPadding = 8f
            androidx.compose.material3.i0_2.a(
                icon, null,
                androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.layout.a_2.n(base, iconPadding, 0f, 0f, 0f, 14), 20f
                ),
                androidx.compose.ui.graphics.v_2.h_2, composerImpl, 3504, 0
            )
            val countModifier = androidx.compose.foundation.layout.a_2.n(base, 6f, 0f, iconPadding, 0f, 10)
            val countStyle = (composerImpl.j(androidx.compose.material3.t3_2.a) as androidx.compose.material3.s3_2).m
            val medium = androidx.compose.ui.text.font.t_2.i
            // The count must be a Number; toInt truncates, so 3.7 is shown as "3". The count is
            // read on every pass, so this body is where a change in the state value is read.
            androidx.compose.material3.r3_2.b(
                (countState.value as Number).toInt().toString(), countModifier, white,
                0L, medium, 0L, null, 0L, 0, false, 0, 0, countStyle, composerImpl, 1573296, 0, 131000
            )
            // The first p(true) closes the badge row and the second closes the outer row. The
            // order mirrors the two Z calls.
            composerImpl.p(true)
            composerImpl.p(true)
        } else {
            composerImpl.Q()
        }
    }

    /**
     * Emits a padded column holding the search screen, fed from the activity's uiState and query
     * values.
     */
    private fun block8(
        activity: SearchActivity,
        innerPadding: v.z0,
        composer: Composer,
        changedIn: Int
    ) {
        var changed = changedIn
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as androidx.compose.runtime.u_2).f(innerPadding)) 4 else 2
        }
        val composerImpl = composer as androidx.compose.runtime.u_2
        if (composerImpl.N(changed and 1, (changed and 0x13) != 18)) {
            val empty = androidx.compose.runtime.o_2.a
            val modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, innerPadding)
            val columnPolicy = v.o_2.a(v.h.b, androidx.compose.ui.c_2.m, composerImpl, 0)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
            val nodeFactory = androidx.compose.ui.node.q_2.b
            composerImpl.Z()
            if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.j0()
            androidx.compose.runtime.b_2.p(composerImpl, columnPolicy, androidx.compose.ui.node.q_2.f)
            androidx.compose.runtime.b_2.p(composerImpl, locals, androidx.compose.ui.node.q_2.e)
            val setHash = androidx.compose.ui.node.q_2.g
            if (composerImpl.S || composerImpl.K() != hash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.z(hash, composerImpl, hash, setHash)
            }
            androidx.compose.runtime.b_2.p(composerImpl, materialized, androidx.compose.ui.node.q_2.d)

            val uiState = activity.uiState.value as SearchUiState
            // A null query is replaced by an empty string, so the screen always receives a
            // non-null String.
            val query = activity.query.value as String? ?: ""
            // The query-change and back callbacks are each rebuilt when h reports the activity
            // changed, or when the empty marker is read back. They are read in this sequence on
            // every pass.
            val queryChanged = composerImpl.h(activity)
            var onQueryChange: Any? = composerImpl.K()
            if (queryChanged || onQueryChange === empty) {
                onQueryChange = androidx.compose.runtime.f2_2(activity, 19)
                composerImpl.g0(onQueryChange)
            }
            val backChanged = composerImpl.h(activity)
            var onBack: Any? = composerImpl.K()
            if (backChanged || onBack === empty) {
                onBack = SearchActions(activity, 1)
                composerImpl.g0(onBack)
            }
            SearchScreens.SearchScreen(uiState, query, onQueryChange as Function1<*, *>, onBack as Function0<*>, composerImpl, 0)
            composerImpl.p(true)
        } else {
            composerImpl.Q()
        }
    }

    /**
     * Emits a padded column holding the settings screen. It receives four callbacks and the
     * activity's uiState value.
     */
    private fun block9(
        activity: SettingsActivity,
        innerPadding: v.z0,
        composer: Composer,
        changedIn: Int
    ) {
        var changed = changedIn
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as androidx.compose.runtime.u_2).f(innerPadding)) 4 else 2
        }
        val composerImpl = composer as androidx.compose.runtime.u_2
        if (composerImpl.N(changed and 1, (changed and 0x13) != 18)) {
            val empty = androidx.compose.runtime.o_2.a
            val modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, innerPadding)
            val columnPolicy = v.o_2.a(v.h.b, androidx.compose.ui.c_2.m, composerImpl, 0)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
            val nodeFactory = androidx.compose.ui.node.q_2.b
            composerImpl.Z()
            if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.j0()
            androidx.compose.runtime.b_2.p(composerImpl, columnPolicy, androidx.compose.ui.node.q_2.f)
            androidx.compose.runtime.b_2.p(composerImpl, locals, androidx.compose.ui.node.q_2.e)
            val setHash = androidx.compose.ui.node.q_2.g
            if (composerImpl.S || composerImpl.K() != hash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.z(hash, composerImpl, hash, setHash)
            }
            androidx.compose.runtime.b_2.p(composerImpl, materialized, androidx.compose.ui.node.q_2.d)

            // The three SettingsActions callbacks capture the activity, so each is guarded by its
            // own h(activity) check and its own read-and-store pair.
            val firstChanged = composerImpl.h(activity)
            var firstAction: Any? = composerImpl.K()
            if (firstChanged || firstAction === empty) {
                firstAction = SettingsActions(activity, 0)
                composerImpl.g0(firstAction)
            }
            val secondChanged = composerImpl.h(activity)
            var secondAction: Any? = composerImpl.K()
            if (secondChanged || secondAction === empty) {
                secondAction = SettingsActions(activity, 1)
                composerImpl.g0(secondAction)
            }
            val thirdChanged = composerImpl.h(activity)
            var thirdAction: Any? = composerImpl.K()
            if (thirdChanged || thirdAction === empty) {
                thirdAction = SettingsActions(activity, 2)
                composerImpl.g0(thirdAction)
            }
            // HomeFunctions(22) captures nothing from the activity, so only the empty marker
            // guards it: it is built once and then reused.
            var fourthAction: Any? = composerImpl.K()
            if (fourthAction === empty) {
                fourthAction = HomeFunctions(22)
                composerImpl.g0(fourthAction)
            }
            SettingsScreens.SettingsScreen(
                firstAction as Function0<*>,
                secondAction as Function0<*>,
                thirdAction as Function0<*>,
                fourthAction as Function0<*>,
                activity.uiState.value as SettingsUiState,
                composerImpl,
                3072
            )
            composerImpl.p(true)
        } else {
            composerImpl.Q()
        }
    }

    /**
     * Emits the settings item list the same way block6 emits menu items: one row per item, with
     * dividers between items but not after the last. The background and a padding call taking 0
     * and 4 wrap the column.
     */
    private fun block10(items: sj.b_2, composer: Composer, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.u_2
        if (composerImpl.N(changed and 1, (changed and 0x11) != 16)) {
            val background = androidx.compose.ui.graphics.a0_2.d(4280361249L)
            val base = androidx.compose.ui.n_2.b
            val modifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.y_2.e(base, background, androidx.compose.ui.graphics.a0_2.a), 0f, 4f, 1
            )
            val columnPolicy = v.o_2.a(v.h.b, androidx.compose.ui.c_2.m, composerImpl, 0)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
            val nodeFactory = androidx.compose.ui.node.q_2.b
            composerImpl.Z()
            if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.j0()
            androidx.compose.runtime.b_2.p(composerImpl, columnPolicy, androidx.compose.ui.node.q_2.f)
            androidx.compose.runtime.b_2.p(composerImpl, locals, androidx.compose.ui.node.q_2.e)
            val setHash = androidx.compose.ui.node.q_2.g
            if (composerImpl.S || composerImpl.K() != hash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.z(hash, composerImpl, hash, setHash)
            }
            androidx.compose.runtime.b_2.p(composerImpl, materialized, androidx.compose.ui.node.q_2.d)
            // Group nesting matches block6. The outer V is closed by the p(false) after the loop,
            // each per-item V is closed by the p(false) at the end of its pass, and the node is
            // closed by p(true).
            composerImpl.V(809184691)
            items.forEachIndexed { index, item ->
                SettingsScreens.SettingsItem(item as SettingsItemData, composerImpl, 0)
                if (index != items.lastIndex) {
                    composerImpl.V(1060163750)
                    val dividerColor = androidx.compose.ui.graphics.v_2.b(
                        (composerImpl.j(androidx.compose.material3.r_2.a) as androidx.compose.material3.p_2).q,
                        0.08f
                    )
                    androidx.compose.material3.n2_2.c(
                        androidx.compose.foundation.layout.a_2.n(base, 56f, 0f, 0f, 0f, 14),
                        1f, dividerColor, composerImpl, 54, 0
                    )
                } else {
                    composerImpl.V(1053924380)
                }
                composerImpl.p(false)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        } else {
            composerImpl.Q()
        }
    }

    /**
     * Emits the splash loading card: a title, a progress bar whose filled part follows an animated
     * value, and a percentage line. Unlike the other Compose bodies, it has no skip check and
     * always emits its content.
     */
    private fun block11(loadingState: MutableState, composer: Composer) {
        // The animation target comes from SplashActivity.progressOf(loadingState). The spec is
        // built from f_2.i with 100, and "progress" is the label. The returned progress is read
        // twice below, once for the fill width and once for the percentage text.
        val progress = androidx.compose.animation.core.j_2.a(
            SplashActivity.progressOf(loadingState),
            androidx.compose.animation.core.f_2.i(100, androidx.compose.animation.core.c0_2.b, 2),
            "progress", composer, 3072, 20
        )
        val composerImpl = composer as androidx.compose.runtime.u_2
        val empty = androidx.compose.runtime.o_2.a
        // The fill brush, border brush and shape are guarded only by the empty marker, so they are
        // built on the first pass and reused after that. Their three read-and-store pairs must
        // keep this sequence.
        var rememberedFill: Any? = composerImpl.K()
        if (rememberedFill === empty) {
            rememberedFill = df.e_2.g(
                listOf(
                    androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.a0_2.d(4292087114L)),
                    androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.a0_2.d(4294936161L))
                )
            )
            composerImpl.g0(rememberedFill)
        }
        val backgroundBrush = rememberedFill as androidx.compose.ui.graphics.r_2
        var rememberedBorder: Any? = composerImpl.K()
        if (rememberedBorder === empty) {
            val white = androidx.compose.ui.graphics.v_2.d
            // The border gradient runs from half-alpha white to transparent and back to half-alpha
            // white.
            rememberedBorder = df.e_2.g(
                listOf(
                    androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.v_2.b(white, 0.5f)),
                    androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.v_2.b(white, 0.0f)),
                    androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.v_2.b(white, 0.5f))
                )
            )
            composerImpl.g0(rememberedBorder)
        }
        val borderBrush = rememberedBorder as androidx.compose.ui.graphics.r_2
        var rememberedShape: Any? = composerImpl.K()
        if (rememberedShape === empty) {
            rememberedShape = x.f_2.b(20f)
            composerImpl.g0(rememberedShape)
        }
        val shape = rememberedShape as x.e_2
        val base = androidx.compose.ui.n_2.b
        // The same remembered shape is used three times: in the h.b call, for the brush background
        // and for the 1-wide border.
        val cardModifier = androidx.compose.foundation.y_2.g(
            androidx.compose.foundation.y_2.d(
                androidx.compose.ui.draw.h.b(
                    androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.c_2.b(base, 1.0f)), shape
                ),
                backgroundBrush, shape, 4
            ),
            1f, borderBrush, shape
        )
        val center = androidx.compose.ui.c_2.e
        val boxPolicy = v.l_2.d(center, false)
        val hash = composerImpl.T.hashCode()
        val locals = composerImpl.l()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, cardModifier)
        val nodeFactory = androidx.compose.ui.node.q_2.b
        composerImpl.Z()
        if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.j0()
        val setMeasurePolicy = androidx.compose.ui.node.q_2.f
        androidx.compose.runtime.b_2.p(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.q_2.e
        androidx.compose.runtime.b_2.p(composerImpl, locals, setLocals)
        val setHash = androidx.compose.ui.node.q_2.g
        if (composerImpl.S || composerImpl.K() != hash) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.z(hash, composerImpl, hash, setHash)
        }
        val setModifier = androidx.compose.ui.node.q_2.d
        androidx.compose.runtime.b_2.p(composerImpl, materialized, setModifier)

        val fullWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
        val horizontalPadding = 24f
        val topPadding = 16f
        // Side padding is 24, top padding is 16 and bottom padding is 10. The column centers its
        // children horizontally.
        val columnModifier = androidx.compose.foundation.layout.a_2.m(fullWidth, horizontalPadding, topPadding, horizontalPadding, 10f)
        val centerHorizontally = androidx.compose.ui.c_2.n
        val columnPolicy = v.o_2.a(v.h.b, centerHorizontally, composerImpl, 48)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.l()
        val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
        composerImpl.Z()
        if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.j0()
        androidx.compose.runtime.b_2.p(composerImpl, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.p(composerImpl, columnLocals, setLocals)
        if (composerImpl.S || composerImpl.K() != columnHash) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.z(columnHash, composerImpl, columnHash, setHash)
        }
        androidx.compose.runtime.b_2.p(composerImpl, columnMaterialized, setModifier)

        val title = aj.a_2.M(composerImpl, 2131951942)
        val typography = androidx.compose.material3.t3_2.a
        val titleStyle = c1.n0_2.a(
            (composerImpl.j(typography) as androidx.compose.material3.s3_2).e, 0L, 0L,
            androidx.compose.ui.text.font.t_2.j, null, 0L, 0L, null, 16777211
        )
        val white = androidx.compose.ui.graphics.v_2.d
        androidx.compose.material3.r3_2.b(
            title, null, white, 0L, null, 0L, l1.k_2(3), 0L, 0, false, 0, 0, titleStyle,
            composerImpl, 384, 0, 130042
        )

        // The bar sits 16 below the title, fills the width, and is 5 high. It opens a third nested
        // node, which is closed by the p(true) after the two layers.
        val barOuter = androidx.compose.foundation.layout.c_2.b(
            androidx.compose.foundation.layout.a_2.n(base, 0f, topPadding, 0f, 0f, 13), 1.0f
        )
        val barHeight = 5f
        val barModifier = androidx.compose.foundation.layout.c_2.c(barOuter, barHeight)
        val barPolicy = v.l_2.d(androidx.compose.ui.c_2.d, false)
        val barHash = composerImpl.T.hashCode()
        val barLocals = composerImpl.l()
        val barMaterialized = androidx.compose.ui.a_2.c(composerImpl, barModifier)
        composerImpl.Z()
        if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.j0()
        androidx.compose.runtime.b_2.p(composerImpl, barPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.p(composerImpl, barLocals, setLocals)
        if (composerImpl.S || composerImpl.K() != barHash) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.z(barHash, composerImpl, barHash, setHash)
        }
        androidx.compose.runtime.b_2.p(composerImpl, barMaterialized, setModifier)
        // Track
        v.l_2.a(
            androidx.compose.foundation.y_2.e(
                androidx.compose.ui.draw.h.b(
                    androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(base, 1.0f), barHeight),
                    x.f_2.a()
                ),
                androidx.compose.ui.graphics.v_2.b(white, 0.16f), androidx.compose.ui.graphics.a0_2.a
            ),
            composerImpl, 0
        )
        // Filled part, width follows the animated progress
        v.l_2.a(
            androidx.compose.foundation.y_2.e(
                androidx.compose.ui.draw.h.b(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.b(base, (progress.value as Number).toFloat()), barHeight
                    ),
                    x.f_2.a()
                ),
                androidx.compose.ui.graphics.v_2.b(white, 0.54f), androidx.compose.ui.graphics.a0_2.a
            ),
            composerImpl, 0
        )
        // Closes the bar box only; the column and the card stay open for the percentage line.
        composerImpl.p(true)

        val percentModifier = androidx.compose.foundation.layout.c_2.l(
            androidx.compose.foundation.layout.c_2.b(
                androidx.compose.foundation.layout.a_2.n(base, 0f, 7f, 0f, 0f, 13), 1.0f
            )
        )
        val percentPolicy = v.l_2.d(center, false)
        val percentHash = composerImpl.T.hashCode()
        val percentLocals = composerImpl.l()
        val percentMaterialized = androidx.compose.ui.a_2.c(composerImpl, percentModifier)
        composerImpl.Z()
        if (composerImpl.S) composerImpl.k(nodeFactory) else composerImpl.j0()
        androidx.compose.runtime.b_2.p(composerImpl, percentPolicy, setMeasurePolicy)
        androidx.compose.runtime.b_2.p(composerImpl, percentLocals, setLocals)
        if (composerImpl.S || composerImpl.K() != percentHash) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.z(percentHash, composerImpl, percentHash, setHash)
        }
        androidx.compose.runtime.b_2.p(composerImpl, percentMaterialized, setModifier)
        // The percentage is truncated, not rounded: progress 0.456 gives 45.6, then 45, then
        // "45%...".
        val percentText = ((progress.value as Number).toFloat() * 100).toInt().toString() + "%..."
        val percentStyle = c1.n0_2.a(
            (composerImpl.j(typography) as androidx.compose.material3.s3_2).n, 0L, 0L,
            androidx.compose.ui.text.font.t_2.i, null, 0L, 0L, null, 16777211
        )
        androidx.compose.material3.r3_2.b(
            percentText, null, androidx.compose.ui.graphics.v_2.b(white, 0.6f), 0L, null,
            0L, l1.k_2(3), 0L, 0, false, 0, 0, percentStyle, composerImpl, 384, 0, 130042
        )
        // These three calls close the percentage box, the column and the card, in that order. This
        // matches the four Z calls in total, counting the bar's close above.
        composerImpl.p(true)
        composerImpl.p(true)
        composerImpl.p(true)
    }

    /**
     * Emits the splash screen by delegating to the activity's SplashContent, unless N reports that
     * the body can be skipped.
     */
    private fun block12(
        activity: SplashActivity,
        innerPadding: v.z0,
        composer: Composer,
        changedIn: Int
    ) {
        var changed = changedIn
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as androidx.compose.runtime.u_2).f(innerPadding)) 4 else 2
        }
        val composerImpl = composer as androidx.compose.runtime.u_2
        if (composerImpl.N(changed and 1, (changed and 0x13) != 18)) {
            // Only bits 1 to 3 of changed are passed on. For example, 0 with f true becomes 4, and
            // 4 and 14 is 4; a value of 5 would pass as 4.
            activity.SplashContent(innerPadding, composerImpl, changed and 0xe)
        } else {
            composerImpl.Q()
        }
    }

    /**
     * Hands the throwable to the captured handler and discards the result.
     */
    private fun block13(handler: v.c0_2, error: Throwable) {
        handler.invoke(error)
    }

    /**
     * The j slot on this mutex is set to null first, and only then is b called with null; the
     * calls run in that order.
     */
    private fun block14(mutex: zj.c_2) {
        zj.c_2.j.set(mutex, null)
        mutex.b(null)
    }

    /**
     * Calls e on the captured target; invoke returns Unit for this path.
     */
    private fun block15(target: zj.h) {
        target.e()
    }
}
