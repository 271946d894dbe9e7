/*
 * Turns a chosen reaction into a ChatEvent.Reaction for one message, with the model id converted
 * to a Long timetoken.
 */
package chat

import app.chat.state.ReactionType
import app.chat.event.ChatEvent

class ReactionAddCallback(
	private val callback: (ChatEvent) -> Unit,
	private val model: ChatModel
) : (ReactionType) -> Unit {
	override fun invoke(type: ReactionType) {
		callback(
			ChatEvent.Reaction(
				timetoken = model.id.toLong(),
				reaction = type
			)
		)
	}
}
