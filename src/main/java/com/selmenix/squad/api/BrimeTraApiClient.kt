/*
 * Sends squad chat traffic through PubNub: reactions are added or removed as message actions, and
 * chat messages are published with a metadata envelope. Models are encoded with the injected codec
 * inside runCatching and passed to checkResult. A failed encoding, an absent PubNub instance or a
 * null request makes the method return quietly; otherwise it suspends until the request completes.
 */
package com.selmenix.squad.api

import bx.PubNubProvider
import c50.JsonCodec
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import ew.ChatEnvelope
import ew.ChatEnvelopeType
import ew.ChatPayload
import ew.ChatSender
import ew.Reaction
import ew.ReactionBody
import ew.ReactionRequest
import fw.ChatMessage
import fw.ChatMessageEnvelope
import fw.MessageSender
import fw.ReactionTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ok.SquadFormatter
import org.json.JSONObject
import q10.UserProfile
import qw.ReactionType
import qw.SquadAction
import rl.SquadStatus
import sl.Squad
import tl.await
import yk.checkResult

class BrimeTraApiClient(
    private val pubnub: PubNubProvider,
    private val json: JsonCodec
) {

    suspend fun addAction(channelId: String, actionType: SquadAction.SquadActionItem) {
        // Used as a value, this when must cover every ReactionType, so a new reaction type will
        // not compile until it is mapped here.
        val reaction = when (actionType.reactionType) {
            ReactionType.FIRE -> Reaction.Fire
            ReactionType.LAUGH -> Reaction.Laugh
            ReactionType.SCARED -> Reaction.Scared
            ReactionType.ANGRY -> Reaction.Angry
            ReactionType.POOP -> Reaction.Poop
        }

        val target = actionType.messageRef.let {
            ReactionTarget(
                channel = it.channel,
                id = it.id,
                timetoken = it.timetoken
            )
        }

        val result = runCatching {
            json.encode(
                ReactionRequest(reaction, ReactionBody(target))
            )
        }.also(::checkResult)

        // A failed encoding gives null here, so nothing is sent to PubNub.
        val payload = result.getOrNull() ?: return
        val pubNubInstance = pubnub.getPubNub() ?: return
        // Attaches the action to the message at messageTimetoken under the fixed type "reaction",
        // with the encoded JSON as its value.
        val response = pubNubInstance.addMessageAction(
            channelId,
            PNMessageAction(
                "reaction",
                payload,
                actionType.messageTimetoken.toLong()
            )
        )
            ?: return
        response.await()
    }

    suspend fun removeAction(channelId: String, actionType: SquadAction.SquadActionItem) {
        val pubNubInstance = pubnub.getPubNub() ?: return
        // Removal identifies the action by the message timetoken plus the action's own timetoken,
        // and no payload is encoded.
        val response = pubNubInstance.removeMessageAction(
            channelId,
            actionType.messageTimetoken.toLong(),
            actionType.actionTimetoken.toLong()
        ) ?: return
        response.await()
    }

    suspend fun sendMessage(
        channelId: String,
        message: String,
        user: UserProfile,
        isTroll: Boolean,
        squadModel: Squad,
        userPublicSquadStatus: SquadStatus?
    ) = withContext(Dispatchers.IO) {

        // Null when the squad has no emblem; the one formatted value goes into both sender models.
        val squadEmblem = squadModel.emblem?.run(SquadFormatter::format)

        val currentUserId = user.id
        val largePictureUrl = user.largePictureUrl

        val currentDisplayName = user.nickname ?: ""
        val currentDisplayNameValue = user.displayName
        val currentSquadNameValue = squadModel.name
        val currentMember = squadModel.members.firstOrNull { m -> m.id == currentUserId }
        // A user missing from the member list counts as not a moderator.
        val isCurrentUserMod =  currentMember?.isModerator == true

        val sender = MessageSender(
            displayName = currentDisplayNameValue,
            displayUsername = currentDisplayName,
            picture = largePictureUrl,
            squadName = currentSquadNameValue,
            isMod = isCurrentUserMod,
            isStream = isTroll,
            squadEmblem = squadEmblem
        )

        val chatMessage = ChatMessage(
            id = currentUserId,
            text = message,
            sender = sender
        )

        // First encoding: the published message body, whose sender carries the squad name and
        // moderator flag.
        val chatResult = runCatching {
            json.encode(ChatMessageEnvelope(chatMessage))
        }.also(::checkResult)

        val envelope = chatResult.getOrNull() ?: return@withContext

        val chatSender = ChatSender(
            displayId = currentUserId,
            displayName = currentDisplayNameValue,
            username = currentDisplayName,
            isVerified = user.isVerified,
            squadEmblem = squadEmblem,
            status = userPublicSquadStatus,
            isPro = user.isPro,
            proPlanId = user.membership?.tier?.name
        )

        // Second encoding: the typed envelope, whose sender adds verification, squad status and
        // membership tier.
        val envelope1 = ChatEnvelope(
            type = ChatEnvelopeType.Message,
            payload = ChatPayload(message, chatSender)
        )

        val envelopeResult1 = runCatching {
            json.encode(envelope1)
        }.also(::checkResult)

        val payload1 = envelopeResult1.getOrNull()?: return@withContext

        // Reached only after both encodings succeed, so a message is never published with just one
        // of them.
        val pubNubInstance = pubnub.getPubNub() ?: return@withContext

        // The chat message is the published body, the envelope travels as meta
        val publish = pubNubInstance.publish(channelId, JSONObject(envelope), JSONObject(payload1), true)
            ?: return@withContext

        // The block yields Unit either way, so a caller cannot tell a skipped send from a
        // completed one.
        publish.await()

        return@withContext
    }


}
