package chat

import account.sync.PubnubInitializer
import app.chat.BrimeTraDomain
import app.chat.dto.ChatChanMetadatasDTO
import app.chat.state.ChatMessageAction
import app.oblalor.ChatEventParser
import app.pubnub.ActionResponse
import app.pubnub.PubNubFlowSource
import app.pubnub.ReactionEvent
import com.google.gson.JsonElement

/** Opens a chat channel's live messages and message actions, decoded the way the history is. */
class ChatLoader(
    private val pubnubRepository: PubnubInitializer,
    private val getChatDTO: ErrorParser,
    private val getBrimeTraActions: ChatEventParser,
    private val getBrimeTraDomain: ChatMessageMapper,
) {
    fun load(channelKey: String) = PubNubFlowSource<BrimeTraDomain, ActionResponse<ChatMessageAction>, ChatChanMetadatasDTO>(
        pubnubRepository.getPubNub(),
        channelKey,
        toData = { getBrimeTraDomain(getChatDTO.parseError(it.message.toString(), it.userMetadata?.metaText(), it.timetoken)) },
        toAction = { result ->
            val action = result.messageAction
            getBrimeTraActions.parseEvent(action.messageTimetoken ?: 0L, action.actionTimetoken ?: 0L, action.value, action.type)
                ?.let { ActionResponse(it, if (result.event == "removed") ReactionEvent.REMOVED else ReactionEvent.ADDED) }
        },
    )

    // Meta is read as a JSON string when it is one, otherwise as its raw text, as in the history.
    private fun JsonElement.metaText(): String = runCatching { asString }.getOrNull() ?: toString()

    companion object {
        /**
         * Ignores its map argument and builds a fresh default DTO on every call.
         */
        val StateFactory: (Map<String, String>) -> ChatChanMetadatasDTO = {
            ChatChanMetadatasDTO()
        }
    }
}
