/*
 * Orders challenges by when the current user's ranking for each was last updated, reading the user
 * through the view model's user manager on every comparison. Ties, including two unranked
 * challenges, return zero so an outer comparator can break them.
 */
package com.selmenix.challenges.ixdabex

import app.friends.model.Challenge
import org.threeten.bp.LocalDateTime as DateTime

internal class FriendRankComparator(
    private val comparator: Comparator<DateTime?>,
    private val viewModel: PublicChallengesViewModel,
) : Comparator<Challenge> {

    override fun compare(first: Challenge, second: Challenge): Int {
        // firstR reads the second challenge's ranking and secondR the first's, so the injected
        // nulls-first comparator gives the reversed order.
        val firstR = viewModel.userManager.getUser().rankings.firstOrNull { it.rankingId == second.id }?.updatedAt
        val secondR = viewModel.userManager.getUser().rankings.firstOrNull { it.rankingId == first.id }?.updatedAt

        // Arguments are swapped: most recently ranked first, unranked last
        return comparator.compare(firstR, secondR)
    }
}
