/*
 * Closed set of challenges navigation events, each carrying only a target challenge id or a tab
 * index.
 */
package com.selmenix.challenges.ui.root

sealed class ChallengesNavEvent {
	data class GoToChallengeDetail(val challengeId: String? = null) : ChallengesNavEvent()
	data class GoToDranoVioDetail(val challengeId: String) : ChallengesNavEvent()
	data class SelectTab(val index: Int) : ChallengesNavEvent()
}
