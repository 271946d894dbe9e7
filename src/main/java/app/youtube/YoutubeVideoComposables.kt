/*
 * Composes a box holding the YouTube player, with an overlay on top that is shown while the video
 * is not yet cued. Two state slots, the cued flag and the player, are kept across recompositions.
 * These slots, together with the FullscreenController read from the composition, go into the
 * YoutubePlayerFactory that creates the view. The factory's listeners write both states, so once
 * the video is cued the overlay's visibility flag turns false. A check on changedFlags can skip
 * the whole body, and the function ends by handing its restart scope a lambda that calls it again.
 */
package app.youtube

import androidx.compose.ui.a_2
import androidx.compose.ui.a
import d1.*
import android.app.Activity
import d1.b2_2
import d1.b3_2
import d1.e4_2
import d1.j2_2
import d1.l2_2
import d1.o3_2
import d1.p1_2
import d1.p_2
import androidx.compose.ui.layout.MeasurePolicy as f0_2
import i2.s_2
import kotlin.jvm.internal.Lambda
import m0.o_2
import y.g0_2

object YoutubeVideoComposables {
    /**
     * Shows a rounded 16:9 YouTube player for [videoId]; a placeholder image covers it
     * until the video has been cued.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun showVideo(
        modifier: androidx.compose.ui.e_2?,
        videoId: String,
        onPlaying: (() -> Unit)?,
        composer: d1.m_2,
        changed: Int,
        defaults: Int
    ) {
        // changedFlags packs three bits per parameter: mask 0xe for modifier, 0x70 for videoId and
        // 0x380 for onPlaying. A group that is already non-zero in changed is kept as passed.
        var changedFlags = changed
        val composerImpl: p_2 = composer.g(-1543015115)
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        // A defaulted parameter sets its group to 6; the later two groups use 0x30 and 0x180 for
        // the same value.
        if (modifierDefault != 0) {
            changedFlags = changed or 6
        } else if ((changed and 0xe) == 0) {
            // Otherwise the group becomes 4 when H returns true and 2 when it returns false.
            // videoId and onPlaying get 32 or 16 and 256 or 128 the same way, with onPlaying
            // tested by w.
            changedFlags = (if (composerImpl.H(modifier)) 4 else 2) or changed
        }
        if ((defaults and 2) != 0) {
            changedFlags = changedFlags or 0x30
        } else if ((changed and 0x70) == 0) {
            changedFlags = changedFlags or (if (composerImpl.H(videoId)) 32 else 16)
        }
        val callbackDefault = defaults and 4
        var currentOnPlaying = onPlaying
        if (callbackDefault != 0) {
            changedFlags = changedFlags or 0x180
        } else if ((changed and 0x380) == 0) {
            changedFlags = changedFlags or (if (composerImpl.w(onPlaying)) 256 else 128)
        }
        // Mask 0x2db keeps bit 0 and the outer two bits of each group, and drops each group's
        // middle bit (4, 32, 256); 146 is 2 + 16 + 128. For example, all three passed with H and w
        // false gives 146, which matches. A defaulted group of 6 masks to 2, 16 or 128 and also
        // matches. Any group of 4 masks to 0 and fails, so the body runs. The body is skipped only
        // when h() also returns true.
        if ((changedFlags and 0x2db) == 146 && composerImpl.h()) {
            composerImpl.B()
        } else {
            // Defaults are filled in only on this path. On the skip path, currentModifier and
            // currentOnPlaying keep the values passed in, and the restart lambda reuses them.
            val emptyModifier = androidx.compose.ui.e_2.a_2.a
            if (modifierDefault != 0) {
                currentModifier = emptyModifier
            }
            if (callbackDefault != 0) {
                currentOnPlaying = NoOpCallback.instance
            }
            composerImpl.t(2119402338)
            // When the slot read back equals emptySlot, a new value from o3_2.g(false) is built
            // and stored with n. On any other pass, the stored object is cast and reused, so
            // listeners and composition share one state.
            var cuedSlot: Any? = composerImpl.u()
            val emptySlot = d1.m_2.a_2.a
            if (cuedSlot == emptySlot) {
                cuedSlot = o3_2.g(false)
                composerImpl.n(cuedSlot)
            }
            val cuedState = cuedSlot as p1_2<Boolean>
            // The player slot follows the same pattern, starting from null.
            var playerSlot: Any? = o_2.a(composerImpl, false, 2119402403)
            if (playerSlot == emptySlot) {
                playerSlot = o3_2.g(null)
                composerImpl.n(playerSlot)
            }
            val playerState = playerSlot as p1_2<e50.e_2?>
            composerImpl.T(false)
            val activity: Activity = uk.a_2.c(composerImpl)
            val controller = composerImpl.I(FullscreenControllerHolder.fullscreenController) as FullscreenController
            val onPlayingCallback = currentOnPlaying
            // When run, this content lambda builds a new YoutubePlayerFactory from the current
            // states and callback and passes it with fillModifier to i3.g_2.a. The check on
            // innerChanged lets a run be skipped when h() is true.
            val content: l1.a_2 = l1.b_2.b(composerImpl, 1754359822, object : Lambda<Unit>(2), Function2<d1.m_2, Int, Unit> {
                override fun invoke(innerComposer: d1.m_2, innerChanged: Int): Unit {
                    if ((innerChanged and 0xb) == 2 && innerComposer.h()) {
                        innerComposer.B()
                    } else {
                        val fillModifier: androidx.compose.ui.e_2 =
                            androidx.compose.foundation.layout.i_2.f(androidx.compose.ui.e_2.a_2.a)
                        i3.g_2.a(
                            YoutubePlayerFactory(videoId, onPlayingCallback, cuedState, playerState, controller, activity),
                            fillModifier,
                            null,
                            innerComposer,
                            48,
                            4
                        )
                    }
                }
            })
            // The ratio 1.7777778 is 16 / 9, so a box 360 wide gets a height of 202.5; the
            // modifier is then passed to s1.g_2.a with l0.i_2.a(10).
            val boxModifier: androidx.compose.ui.e_2 = s1.g_2.a(
                androidx.compose.foundation.layout.c_2.a(
                    1.7777778f,
                    androidx.compose.foundation.layout.i_2.h(currentModifier),
                    false
                ),
                l0.i_2.a(10)
            )
            // From here the box is emitted: its measure policy, locals and composite key are
            // written, then the player content and the overlay are composed inside it.
            composerImpl.t(733328855)
            val measurePolicy: f0_2 = e0.l_2.c(p1.b_2.a_2.a, false, composerImpl)
            composerImpl.t(-1323940314)
            val compoundKey: Int = composerImpl.P
            val localMap: b2_2 = composerImpl.O()
            val constructor = k2.e_2.a_2.b_5
            val skippableUpdate: l1.a_2 = s_2.c(boxModifier)
            if (composerImpl.a !is d1.f_2) {
                d1.j_2.b()
                throw NullPointerException()
            }
            composerImpl.z()
            if (composerImpl.O) {
                composerImpl.A(constructor)
            } else {
                composerImpl.m()
            }
            e4_2.a(composerImpl, measurePolicy, k2.e_2.a_2.f_4)
            e4_2.a(composerImpl, localMap, k2.e_2.a_2.e_4)
            val setCompositeKeyHash = k2.e_2.a_2.i
            // The key hash is written only while inserting, or when the value read back differs
            // from compoundKey.
            if (composerImpl.O || composerImpl.u() != compoundKey) {
                unnamed.d_2.b(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
            }
            skippableUpdate.invoke(b3_2(composerImpl), composerImpl, 0)
            composerImpl.t(2058660585)
            // The player content is composed before the overlay, so the overlay is the later of
            // the box's two children.
            content.invoke(composerImpl, 6)
            val overlayModifier: androidx.compose.ui.e_2 = androidx.compose.foundation.layout.i_2.f(emptyModifier)
            // The placeholder stays visible until the video has been cued.
            g0_2.e(
                !cuedState.value,
                overlayModifier,
                null,
                null,
                null,
                AnimatedVisibilityHolder.animatedVisibilityContent,
                composerImpl,
                196656,
                28
            )
            unnamed.g_2.b(composerImpl, false, true, false, false)
        }
        // When X() returns a scope, its d gets a lambda that calls showVideo again with the same
        // videoId and defaults and with the modifier and callback as resolved above.
        val restartScope: j2_2? = composerImpl.X()
        if (restartScope != null) {
            val finalModifier = currentModifier
            val finalOnPlaying = currentOnPlaying
            restartScope.d = object : Lambda<Unit>(2), Function2<d1.m_2, Int, Unit> {
                override fun invoke(innerComposer: d1.m_2, innerChanged: Int): Unit {
                    showVideo(finalModifier, videoId, finalOnPlaying, innerComposer, l2_2.a(changed or 1), defaults)
                }
            }
        }
    }
}
