package recap

/** The end-of-period recap: the division reached (title and badge), the user's avatar, points, games and rank, and whether the rank is the user's best. */
data class RecapState(
    val title: String,
    val imageUrl: String,
    val avatar: String,
    val points: Int,
    val games: Int,
    val rank: Int,
    val isNewRecord: Boolean,
)
