package chat

import app.chat.state.ReactionType
import app.chat.event.ChatEvent

class ReactionAddCallback(
	private val callback: (ChatEvent) -> Unit,
	private val reaction: ChatModel
) : (ReactionType) -> Unit {
	/**
	 * The model id is sent as the message's timetoken.
	 */
	override fun invoke(type: ReactionType) {
		callback(
			ChatEvent.Reaction(
				timetoken = reaction.id.toLong(),
				reaction = type
			)
		)
	}
}
