/*
 * Orders challenges by start date ascending, earliest first, for the featured section.
 */
package com.selmenix.challenges.ixdabex

import app.friends.model.Challenge

internal class RankComparator : Comparator<Challenge> {

    override fun compare(first: Challenge, second: Challenge): Int {
        return compareValues(first.startDate, second.startDate)
    }
}
