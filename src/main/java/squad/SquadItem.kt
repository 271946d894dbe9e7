/*
 * Holds one squad's display data: id, badge URL and optional gradient colors, name, creation date,
 * avatar cells, member count, owner, influencers, and optional activity and SquadUserMe fields.
 */
package squad

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

sealed class SquadItem {
  data class UiModel(
    val id: String,
    val squadBadgeUrl: String,
    val name: String,
    val date: LocalDate,
    val members: List<AvatarItem>,
    val squadStartGradient: String?,
    val squadEndGradient: String?,
    val owner: String,
    val squadUsersCount: Int,
    val unreadActivity: Boolean = false,
    val lastActivityDate: LocalDateTime? = null,
    val influencers: List<String>,
    val goatId: String?,
    val me: SquadUserMe?
  ) : SquadItem()
}
