/*
 * Delegates to the ranking comparator and only on a tie orders by start date descending, so more
 * recently started challenges come first.
 */
package com.selmenix.challenges.ixdabex

import app.friends.model.Challenge

internal class FriendsFirstComparator(
    private val comparator: FriendRankComparator,
) : Comparator<Challenge> {

    override fun compare(first: Challenge, second: Challenge): Int {
        val compare = comparator.compare(first, second)

        return if (compare == 0) {
            compareValues(second.startDate, first.startDate)
        } else {
            compare
        }
    }
}
