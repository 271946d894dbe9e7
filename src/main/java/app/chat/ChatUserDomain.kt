/*
 * Chat user profile. Id, name and flags are required, while stake, profit, bet pick and league
 * data are optional; level, diamonds and coins default to 0.
 */
package app.chat

import app.challenge3.MatchResult2
import app.squad.model.PublicStatus

data class ChatUserDomain(
    val publicId: String,
    val isAdmin: Boolean,
    val name: String,
    val telsaTo: Boolean,
    val avatar2d: String? = null,
    val joinedDate: String? = null,
    val stake: Int? = null,
    val profit: Int? = null,
    val value: MatchResult2? = null,
    val level: Int = 0,
    val diamonds: Int = 0,
    val coins: Int = 0,
    val publicStatus: PublicStatus? = null,
    val leagueLogo: String? = null,
    val leagueName: String? = null,
)
