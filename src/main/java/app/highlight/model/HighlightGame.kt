package app.highlight.model

import org.threeten.bp.LocalDateTime as DateTime

/**
 * detail may be null, and startDate is separate from the result's date.
 */
data class HighlightGame(
    val event: HighlightGameEvent,
    val startDate: DateTime,
    val detail: String?,
    val homeTeam: HighlightTeam,
    val awayTeam: HighlightTeam,
    val result: HighlightGameResult,
    /** The game's league, whose challenges the highlight shows as badges. */
    val leagueId: String? = null
)
