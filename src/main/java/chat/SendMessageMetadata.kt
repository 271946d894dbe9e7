package chat

import app.competition.models.UserModel
import app.squad.model.PublicStatus
import org.threeten.bp.LocalDateTime

/** What a sent chat message tells about its author: the user, when they joined the squad, and the squad's public status. */
data class SendMessageMetadata(
	val user: UserModel,
	val joinedAt: LocalDateTime?,
	val publicSquadStatus: PublicStatus?,
)
