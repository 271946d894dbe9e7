/*
 * Turns a chosen reaction into a ChatEvent.LongClickReaction for one message, with the model id
 * converted to a Long timetoken.
 */
package chat

import app.chat.state.ReactionType
import app.chat.event.ChatEvent

class ReactionRemoveCallback(
	private val callback: (ChatEvent) -> Unit,
	private val model: ChatModel
): (ReactionType) -> Unit {
	override fun invoke(type: ReactionType) {
		callback(
			ChatEvent.LongClickReaction(
				timetoken = model.id.toLong(),
				reaction = type
			)
		)
	}
}
