/*
 * Binds one ranking row's user id to a no-argument click callback.
 */
package app.leaderboard.ui

class ClickAction(
    val onClick: (userId: String) -> Unit,
    val state: RankingUiModel.FriendRanking,
) : () -> Unit {

    override fun invoke() {
        onClick(state.userId)
    }
}
