/*
 * Defines the row types of a list. A header carries a view-more flag, and leaderboard and archived
 * leaderboard entries keep their colour and image URLs as nullable strings.
 */
package app.locale

sealed class ListItem {

    data class HeaderItem(val title: String, val showViewMore: Boolean) : ListItem()

    data class LeaderboardItem(
        val id: String,
        val backgroundColor: String?,
        val trophyUrl: String?,
        val iconUrl: String?,
        val title: String,
        val subtitle: String
    ) :
        ListItem()

    /**
     * Unlike LeaderboardItem, this has no trophyUrl and adds a rank.
     */
    data class LeaderboardArchiveItem(
        val id: String,
        val backgroundColor: String?,
        val iconUrl: String?,
        val title: String,
        val subtitle: String,
        val rank: Int
    ) : ListItem()
}
