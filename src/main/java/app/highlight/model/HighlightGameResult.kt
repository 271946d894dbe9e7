/*
 * Game result: home and away scores, each nullable, and a result date.
 */
package app.highlight.model

import org.threeten.bp.LocalDateTime as DateTime

data class HighlightGameResult(
    val homeScore: Int?,
    val awayScore: Int?,
    val date: DateTime
)
