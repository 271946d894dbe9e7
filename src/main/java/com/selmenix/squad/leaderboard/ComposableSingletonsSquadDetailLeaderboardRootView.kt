/*
 * Keeps one prebuilt three-argument lambda in a singleton object, so every caller reads the same
 * instance instead of building a new one. The lambda's body emits the list item that its own
 * comment describes, using a fixed key and flags.
 */
package com.selmenix.squad.leaderboard

import android.content.Context
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.e_2
import b1.m_2
import d0.b_2
import designsystem.Spacers
import g3.g_2
import wk.a_2

object ComposableSingletonsSquadDetailLeaderboardRootView {

    // Lazy list item: a full-width Android view that is started on update, followed by a spacing element
    internal var `lambda-1`: Function3<b_2, m_2, Int, Unit> = j1.a_2(
        { _: b_2, composer: m_2, changed: Int ->
            if ((changed and 81) == 16 && composer.h()) {
                composer.D()
            } else {
                val modifier = i_2.h(e_2.a_2)
                g_2.a(
                    { context: Context -> a_2(context) },
                    modifier,
                    { view: a_2 -> view.b() },
                    composer,
                    438,
                    0
                )
                // The spacer is emitted after the view, so a gap of 10 sits below each item rather
                // than above it.
                Spacers.verticalSpacer(null, 10, composer, 48, 1)
            }
        },
        false,
        -684103887
    )
}
