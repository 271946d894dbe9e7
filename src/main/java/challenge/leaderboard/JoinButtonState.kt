/*
 * Pairs whether the join button is enabled with the message state it shows.
 */
package challenge.leaderboard

import leaderboard.ui.MessageState

data class JoinButtonState(val isEnable: Boolean, val state: MessageState)
