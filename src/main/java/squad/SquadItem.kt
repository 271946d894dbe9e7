package squad

import org.threeten.bp.LocalDate as g_2
import org.threeten.bp.LocalDateTime as h_2

sealed class SquadItem {
  /**
   * Display state for one squad row. The members list holds at most five avatars plus an optional
   * end cell.
   */
  data class UiModel(
    val id: String,
    val squadBadgeUrl: String,
    val name: String,
    val date: g_2,
    val members: List<AvatarItem>,
    val squadStartGradient: String?,
    val squadEndGradient: String?,
    val owner: String,
    val squadUsersCount: Int,
    val unreadActivity: Boolean = false,
    val lastActivityDate: h_2? = null,
    val influencers: List<String>,
    val goatId: String?,
    val me: SquadUserMe?
  ) : SquadItem()
}
