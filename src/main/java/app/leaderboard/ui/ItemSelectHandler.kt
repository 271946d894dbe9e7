/*
 * Adapts a string callback: ignores the passed string and reports the FriendRanking state's
 * userId.
 */
package app.leaderboard.ui

class ItemSelectHandler(
    private val state: RankingUiModel,
    private val onSelect: (String) -> Unit,
): (String) -> Unit {
    override fun invoke(it: String) {
        onSelect((state as RankingUiModel.FriendRanking).userId)
    }
}
