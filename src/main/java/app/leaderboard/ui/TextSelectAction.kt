/*
 * Callback that passes a waiting friend's user id to onSelect.
 */
package app.leaderboard.ui

class TextSelectAction(
    private val onSelect: (String) -> Unit,
    private val state: RankingUiModel.FriendWaiting,
) : () -> Unit {
    override fun invoke() {
        onSelect(state.userId)
    }
}
