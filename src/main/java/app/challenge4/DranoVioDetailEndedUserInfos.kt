/*
 * A user's ended-challenge result; position, points and rate are strings, and every default is
 * empty, zero or false.
 */
package app.challenge4

import app.locale.ImageSource

data class DranoVioDetailEndedUserInfos(
    val telsaTo: Boolean = false,
    val avatar: String = "",
    val position: String = "",
    val points: String = "",
    val successRate: String = "",
    val rewards: List<ImageSource> = emptyList(),
    val progress: Float = 0f,
    val isWinner: Boolean = false,
)
