/*
 * Pairs the bet's users with one BetBody and a crown flag.
 */
package app.chat.state

data class ChatActivityUserBetUiState(
    val users: List<BrimeTraUser>,
    val body: BetBody,
    val showCrown: Boolean
)
