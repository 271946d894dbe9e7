/*
 * Bundles a message text with its sender, a troll flag, an optional joinedAt and an optional squad
 * status. hashCode folds each field in order with factor 31, and null fields count as 0.
 */
package chat

import app.competition.models.UserModel
import app.squad.model.PublicStatus

data class SendMesageMetadatas(
    val message: String,
    val user: UserModel,
    val isTroll: Boolean,
    val joinedAt: h90.h_2?,
    val publicSquadstatus: PublicStatus?
) {
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + isTroll.hashCode()
        result = 31 * result + (joinedAt?.hashCode() ?: 0)
        result = 31 * result + (publicSquadstatus?.hashCode() ?: 0)
        return result
    }
}
