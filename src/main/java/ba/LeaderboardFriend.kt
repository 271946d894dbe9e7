package ba

/** A row of a friends leaderboard. */
sealed class LeaderboardFriend {
    abstract val publicId: String

    /** One user of the list, ranked by coins; isMe marks the user's own row. */
    data class FriendRow(
        override val publicId: String,
        val name: String,
        val avatarUrl: String?,
        val coins: Long,
        val rank: Int,
        val isMe: Boolean,
    ) : LeaderboardFriend()
}
