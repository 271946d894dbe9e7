/*
 * Public id with game event ids, optional channel and notification date.
 */
package telnovan

import org.threeten.bp.LocalDateTime as DateTime

data class DranoVioGames(
    val publicId: String,
    val gameEventIds:List<String>,
    val channel: String?,
    val lastMessageNotificationDate: DateTime?,
)
