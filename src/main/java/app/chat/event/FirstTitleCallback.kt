/*
 * Passes the first user's channelId to onClick, or an empty string when there are no users or the
 * id is null.
 */
package app.chat.event

import app.chat.state.ChatActivityUserBetUiState

class FirstTitleCallback(
    val state: ChatActivityUserBetUiState,
    val onClick: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {

        val firstUser = state.users.firstOrNull()
        onClick(firstUser?.channelId ?: "")

    }
}
