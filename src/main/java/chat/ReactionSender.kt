/*
 * Adds and removes emoji reactions on chat messages through PubNub message actions. addReaction
 * maps the UI reaction type to its wire emoji and serializes the reacting user with the shared
 * Json. It attaches the result as a "reaction" action on the message's timetoken. removeReaction
 * deletes an action by message and reaction timetokens. Both suspend until PubNub answers and do
 * nothing when no client exists.
 */
package chat

import app.chat.state.ChatMessageAction.ChatReaction
import app.chat.state.ReactionType
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import app.chat.dto.ChatActionDTO
import app.chat.dto.ChatActionPayloadDTO
import app.chat.dto.EmojiType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.logging.reportFailure
import account.sync.PubnubInitializer
import chat.dto.ChatLightUserDTO
import app.util2.awaitResult

class ReactionSender(
	val pubnub: PubnubInitializer,
	val json: Json,
) {

	suspend fun addReaction(
		channel: String,
		reaction: ChatReaction,
	) {
		// This when is used as a value, so a new ReactionType with no branch here fails to
		// compile.
		val type = when (reaction.type) {
			ReactionType.Laugh ->
				EmojiType.Laugh

			ReactionType.Fire ->
				EmojiType.Fire

			ReactionType.Angry ->
				EmojiType.Angry

			ReactionType.Poop ->
				EmojiType.Poop

			ReactionType.Scared ->
				EmojiType.Scared
		}
		val metadata = ChatActionDTO(
			type,
			ChatActionPayloadDTO(
				ChatLightUserDTO(
					name = reaction.user.name,
					publicId = reaction.user.channelId,
					avatar2d = reaction.user.avatar
				)
			)
		)
		// If encoding fails, the failure is reported and the reaction is not sent.
		val rawJson: String = runCatching {
			json.encodeToString(metadata)
		}.reportFailure().getOrNull() ?: return
		pubnub.pubnub?.addMessageAction(
			channel,
			PNMessageAction("reaction", rawJson, reaction.messageId.toLong())
		)?.awaitResult()
	}

	suspend fun removeReaction(
		channel: String,
		reaction: ChatReaction,
	) {
		pubnub.pubnub?.removeMessageAction(
			channel,
			reaction.messageId.toLong(),
			reaction.reactionId.toLong()
		)?.awaitResult()
	}
}
