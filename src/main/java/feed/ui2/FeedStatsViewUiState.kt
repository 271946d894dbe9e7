/*
 * Vote, comment and selection state for a post's stats row; defaults mean zero counts, nothing
 * selected, enabled and icons shown.
 */
package feed.ui2

data class FeedStatsViewUiState(
    val topIsSelected: Boolean = false,
    val upVoteCount: Int = 0,
    val downVoteCount: Int = 0,
    val bottomIsSelected: Boolean = false,
    val commentCount: Int = 0,
    val isEnable: Boolean = true,
    val commentIconVisible: Boolean = true,
    val shareIconVisible: Boolean = true
)
