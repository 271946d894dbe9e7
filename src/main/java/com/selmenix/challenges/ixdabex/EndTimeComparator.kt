/*
 * Sorts challenges latest end date first; the swapped arguments put null end dates last.
 */
package com.selmenix.challenges.ixdabex

import app.friends.model.Challenge

internal class EndTimeComparator : Comparator<Challenge> {

    override fun compare(first: Challenge, second: Challenge): Int {
        return compareValues(second.endDate, first.endDate)
    }
}
