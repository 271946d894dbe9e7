package app.locale

sealed class ListItem {

    data class Header(val title: String, val showViewMore: Boolean) : ListItem()

    data class Leaderboard(
        val id: String,
        val backgroundColor: String?,
        val trophyUrl: String?,
        val iconUrl: String?,
        val title: String,
        val subtitle: String
    ) :
        ListItem()

    /**
     * Unlike Leaderboard, this has no trophyUrl and adds a rank.
     */
    data class LeaderboardArchive(
        val id: String,
        val backgroundColor: String?,
        val iconUrl: String?,
        val title: String,
        val subtitle: String,
        val rank: Int
    ) : ListItem()
}
