/*
 * Renders one page of a looping drama pager. The raw page number is folded onto the drama list
 * with a modulo. The page then works out whether it is current, its offset from the scroll
 * position, and its remembered callbacks, and passes them all to DramaItemCard. Player and URL
 * reach only the current page while playback is on, and every other page gets null for both. Each
 * remembered lambda is cached in a composer slot and rebuilt only when its own keys change.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.animation.core.j0_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.l1_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.u_2
import androidx.media3.exoplayer.ExoPlayer
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.feedback.settings.ConstraintBlock as DramaContentLambda
import kotlinx.coroutines.CoroutineScope
import lists.DramaList

class PagerItemContentLambda(
    val pageCount: Int,
    val dramas: DramaList,
    val pagerState: PagerState,
    val indexOffset: Int,
    val startPadding: Float,
    val endPadding: Float,
    val itemSpacing: Float,
    val titleProvider: (Any?) -> Any,
    val onPageSelected: (Any?) -> Any,
    val coroutineScope: CoroutineScope,
    val currentPage: State<Int>,
    val visibleState: MutableState<Boolean>,
    val playingState: MutableState<Boolean>,
    val playerState: MutableState<ExoPlayer?>,
    val urlState: MutableState<String?>,
    val loadingState: MutableState<Boolean>
) : Function4<y_2, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        receiver0: y_2,
        c1: Int,
        c2: Composer,
        c3: Int
    ) {
        val page = c1
        val composer = c2 as u_2
        val changed = c3
        // pageCount must be nonzero; with pageCount 5, page 12 maps to realIndex 2, so dramas
        // repeat as the pager scrolls.
        val realIndex = page % pageCount
        val data = dramas.get(realIndex) as DramaDetailData
        val isCurrentPage = page == currentPage.value

        // offset of this page from the current scroll position
        val pageOffset = (pagerState.k() - page) +
                (pagerState.d.e as l1_2).h()

        // Non-short-circuit or makes all three checks run on every pass; the effect is rebuilt
        // when the current flag, the drama or the index changes.
        val changedState7 = composer.g(isCurrentPage) or
                composer.h(data) or
                composer.d(realIndex)
        val currentValue7 = composer.K()
        val factory = o_2.a
        val pagerEffect = if (changedState7 || currentValue7 === factory) {
            val pagerEffectLambda =
                RecommendSheetContentLambda(
                    isCurrentPage,
                    data,
                    realIndex,
                    visibleState,
                    currentPage,
                    null
                )
            composer.g0(pagerEffectLambda)
            pagerEffectLambda
        } else {
            currentValue7
        }
        n0_2.f(
            page,
            isCurrentPage,
            pagerEffect as Function2<Any?, Any?, Any?>,
            composer
        )

        // two floats packed into one long
        val dimen: Long =
            (startPadding.toRawBits().toLong() shl 32) or
                    (endPadding.toRawBits().toLong() and 0xFFFFFFFFL)

        // titleProvider receives the folded index, so repeated pages of one drama get the same
        // title; a non-String result makes the cast throw.
        val title = titleProvider(realIndex) as String

        // Only the current page gets the player and URL, and only while playingState is true;
        // isPlaying below goes unfiltered to every page.
        val thisPlayer = if (isCurrentPage && playingState.value) playerState.value else null
        val thisVideoUrl = if (isCurrentPage && playingState.value) urlState.value else null

        val isPlaying = playingState.value
        val changedState5 = composer.K()
        // No input is checked here, so this lambda is created once and keeps using the same
        // loadingState.
        val onCloudReady = if (changedState5 === factory) {
            val onCloudReadyLambda = j0_2(
                loadingState,
                19
            )
            composer.g0(onCloudReadyLambda)
            onCloudReadyLambda
        } else {
            changedState5
        }

        val changedState6 = composer.d(realIndex) or
                composer.f(onPageSelected)
        val currentValue6 = composer.K()
        // This lambda is rebuilt when realIndex or the onPageSelected instance changes.
        val onResume = if (changedState6 || currentValue6 === factory) {
            val onResumeLambda =
                androidx.compose.foundation.lazy.grid.y_2(
                    realIndex,
                    onPageSelected,
                    2
                )
            composer.g0(onResumeLambda)
            onResumeLambda
        } else {
            currentValue6
        }
        val changedState8 = composer.g(isCurrentPage) or
                composer.h(coroutineScope) or
                composer.f(pagerState) or
                ((((changed and 0x70) xor 0x30) > 32 && composer.d(page)) || (changed and 0x30) == 32)
        val currentValue8 = composer.K()
        val onPausePager =
            if (changedState8 || currentValue8 === factory) {
                val onPauseLambda =
                    DramaContentLambda(
                        isCurrentPage,
                        coroutineScope,
                        pagerState,
                        page
                    )
                composer.g0(onPauseLambda)
                onPauseLambda
            } else {
                currentValue8
            }
        // dimen holds startPadding in its high 32 bits and endPadding in its low 32, so 16f and 8f
        // give 0x4180000041000000; (changed shl 15) and 0x380000 moves the 0x70 field into place,
        // turning 0x20 into 0x100000.
        DramaItemCard(
            indexOffset,
            dimen,
            itemSpacing,
            data,
            isCurrentPage,
            pageOffset,
            page,
            realIndex,
            title,
            thisPlayer,
            thisVideoUrl,
            isPlaying,
            onCloudReady as Function2<Any?, Any?, Unit>,
            onResume as Function1<Any?, Unit>,
            onPausePager as Function0<Unit>,
            composer,
            (changed shl 15) and 0x380000
        )
    }
}
