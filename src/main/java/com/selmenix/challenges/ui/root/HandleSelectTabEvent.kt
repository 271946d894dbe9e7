package com.selmenix.challenges.ui.root

import i0.i0_2

/**
 * Moves the navigator to the tab index carried by the event.
 */
suspend fun handleSelectTabEvent(navigator: i0_2, event: ChallengesNavEvent.SelectTab) {
	navigator.v(event.index)
}
