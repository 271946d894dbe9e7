/*
 * Animates the pager to a SelectTab event's index, suspending until the animation ends.
 */
package com.selmenix.challenges.ui.root

import androidx.compose.foundation.pager.PagerState

suspend fun handleSelectTabEvent(navigator: PagerState, event: ChallengesNavEvent.SelectTab) {
	navigator.animateScrollToPage(event.index)
}
