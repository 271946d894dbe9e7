/*
 * Vote list screen state whose defaults describe a first load: loading on, account zero, no votes,
 * refresh shown, pagination off.
 */
package app.feed3

data class FeedVotesUi(
    val isLoading: Boolean = true,
    val account: Int = 0,
    val votes: List<FeedVoteUi> = listOf(),
    val showRefresh: Boolean = true,
    val paginationIsEnable: Boolean = false,
)
