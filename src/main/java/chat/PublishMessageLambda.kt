/*
 * Builds and publishes one chat message to a PubNub channel. send() formats the user's join time
 * and wraps the text and user profile in a MESSAGE metadata DTO. It serializes that DTO with the
 * sender's Json, then publishes the text and the metadata JSON through the shared client,
 * suspending until the result arrives.
 */
package chat

import app.chat.dto.ChatMessagePayloadDTO
import app.chat.dto.ChatMetadatasDTO
import app.chat.dto.ChatEventType
import app.chat.dto.ChatUserDTO
import kotlinx.serialization.encodeToString
import app.log.AppLog
import app.logging.reportFailure
import app.util2.awaitResult
import org.json.JSONObject
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class PublishMessageLambda(
	private val request: SendMessageMetadata,
	private val messageText: String,
	private val sender: ReactionSender,
	private val channel: String,
) {

	suspend fun send() {
		val type = ChatEventType.MESSAGE
		// This is null when joinedAt is null. joinedAt is read in the device's default zone, so
		// the output ends with that zone's offset, as in +01:00. A formatting failure is logged
		// and gives an empty string rather than stopping the send.
		val timeString =
			request.joinedAt?.let {
				try {
					DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
						.format(ZonedDateTime.of(it, ZoneId.systemDefault()))
				} catch (e: Exception) {
					AppLog.error("🕰 Date Format Exception: \n$e")
					""
				}
			}
		val metaData: ChatMetadatasDTO<ChatMessagePayloadDTO> = ChatMetadatasDTO(
			type = type,
			payload = ChatMessagePayloadDTO(
				message = messageText,
				user = ChatUserDTO(
					name = request.user.name,
					avatar2d = request.user.avatar2d ?: "",
					publicId = request.user.publicId,
					joinedDate = timeString,
					publicStatus = request.publicSquadStatus,
					telsaTo = request.user.telsaTo,
					moderator = request.user.isModerator,
					leagueLogo = request.user.periodCompetitionLeague?.league?.tinyLogo
				)
			)
		)
		// If serialization fails, the failure is reported and send returns without publishing.
		val rawJson: String = runCatching {
			sender.json.encodeToString(metaData)
		}.reportFailure().getOrNull() ?: return
		// Nothing is sent when the initializer holds no PubNub client.
		sender.pubnub.pubnub
			?.publish(channel, messageText, JSONObject(rawJson), true)
			?.awaitResult()
	}


}
