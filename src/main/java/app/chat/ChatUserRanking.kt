/*
 * Pairs a user with its current rank and an optional previous rank.
 */
package app.chat

data class ChatUserRanking(
    val user: ChatUserDomain,
    val rank: Int,
    val lastRank: Int? = null,
)
