package ranking

import user.User

/** The share of the week's settled bets that were won, from 0 to 100; a week without bets is 0. */
fun User.Archive.winPercentage(): Float {
    val settled = betsWon + betsLost
    return if (settled == 0) 0f else betsWon * 100f / settled
}
