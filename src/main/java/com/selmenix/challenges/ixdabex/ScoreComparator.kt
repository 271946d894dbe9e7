package com.selmenix.challenges.ixdabex

import app.friends.model.Challenge

/**
 * Orders challenges by start date ascending, soonest first, for the upcoming section.
 */
internal class ScoreComparator : Comparator<Challenge> {

    override fun compare(first: Challenge, second: Challenge): Int {
        return compareValues(first.startDate, second.startDate)
    }
}
