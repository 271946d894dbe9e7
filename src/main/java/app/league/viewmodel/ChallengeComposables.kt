/*
 * Holds fixed composable contents. The first two item contents draw an inset divider and the third
 * draws a full divider. The last two draw nothing.
 */
package app.league.viewmodel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ChallengeComposables {
    val itemContentOne: @Composable LazyItemScope.() -> Unit = {
        ChallengeInsetDivider()
    }
    val itemContentTwo: @Composable LazyItemScope.() -> Unit = {
        ChallengeInsetDivider()
    }
    val itemContentThree: @Composable LazyItemScope.() -> Unit = {
        ChallengeDivider()
    }
    val contentFour: @Composable () -> Unit = {}
    val contentFive: @Composable () -> Unit = {}
}
