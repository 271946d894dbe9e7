/*
 * Ignores its String argument and forwards the FriendWaiting state's userId to onClick; any other
 * state makes the cast throw.
 */
package app.leaderboard.ui

class ItemClickHandler2(
    val state: RankingUiModel,
    val onClick: (userId: String) -> Unit,
) : (String) -> Unit {

    override fun invoke(it: String) {
        onClick((state as RankingUiModel.FriendWaiting).userId)
    }
}
