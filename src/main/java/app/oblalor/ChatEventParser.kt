/*
 * Turns one raw chat action, given as a message id, a time token, a JSON value and a type string,
 * into a ChatMessageAction. A non-empty value that decodes as ChatActionDTO becomes a ChatReaction
 * whose reactionId is the time token. Otherwise the type and value strings pick a deleted or
 * reported action, or null.
 */
package app.oblalor

import app.chat.dto.ChatActionDTO
import app.chat.dto.EmojiType
import app.chat.state.ChatMessageAction
import app.chat.state.ChatMessageAction.ChatReaction
import app.chat.state.ChatMessageAction.DeletedMessage
import app.chat.state.ChatMessageAction.ReportedMessage
import app.chat.state.ReactionType
import app.chat.state.BrimeTraUser
import app.logging.reportFailure
import account.sync.UserSync
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ChatEventParser(
    private val json: Json,
    private val userManager: UserSync,
) {
    fun parseEvent(messageId: Long, timeToken: Long, value: String, type: String): ChatMessageAction? {
        val events = kotlin.runCatching {
            // An empty value skips decoding and gives a null result, so control falls through to
            // the string checks.
            value.takeIf { it.isNotEmpty() }?.let {
                json.decodeFromString<ChatActionDTO>(it)
            }
        }
        // Decoding failures are reported and then handled like an empty value, so the deleted and
        // reported checks still run.
        events.reportFailure()

        events.getOrNull()?.let {
            val timeToken = timeToken.toString()
            val messageId = messageId.toString()
            val type = when (it.type) {
                EmojiType.Fire -> ReactionType.Fire
                EmojiType.Laugh -> ReactionType.Laugh
                EmojiType.Scared -> ReactionType.Scared
                EmojiType.Angry -> ReactionType.Angry
                EmojiType.Poop -> ReactionType.Poop
            }
            val user = BrimeTraUser(
                name = it.payload.user.name,
                channelId = it.payload.user.publicId,
                avatar = it.payload.user.avatar2d,
            )
            // Flags reactions made by the signed-in user by comparing the payload's publicId with
            // the publicId from UserSync.
            val isUser = it.payload.user.publicId == userManager.getUser().publicId
            return ChatReaction(
                reactionId = timeToken,
                messageId = messageId,
                type = type,
                user = user,
                isFromPersonnalUser = isUser,
            )
        }

        // A value of "report" wins over type "deleted". For example, type "deleted" with value
        // "report" skips this branch and returns ReportedMessage below.
        if (type == "deleted" && value != "report") {
            return DeletedMessage(messageId)
        }

        if (type == "reported" || value == "report") {
            return ReportedMessage(messageId)
        }

        return null
    }
}
