/*
 * Acts as a no-argument click handler that sends ChatEvent.Challenge with the id of the wrapped
 * JoinedChallenge action.
 */
package app.chat.event

import app.chat.state.ChatEvent as ChatAction

class ChallengeClickHandler(
    private val callback: (ChatEvent) -> Unit,
    private val action: ChatAction
) : () -> Unit {
    override fun invoke() {
        callback(
            ChatEvent.Challenge(
                (action as ChatAction.JoinedChallenge).challengeUiItem.id
            )
        )
    }
}
