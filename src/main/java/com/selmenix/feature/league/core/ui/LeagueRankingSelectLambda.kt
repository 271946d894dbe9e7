/*
 * Adapts a two-argument profile callback to a one-argument function that always tags the public id
 * with ProfileOrigin.LeagueRanking.
 */
package com.selmenix.feature.league.core.ui

import app.tracking.ProfileOrigin

class LeagueRankingSelectLambda(
    onRankingSelected: (String, ProfileOrigin) -> Unit
) : Function1<String, Unit> {

    private val onRankingSelected: (String, ProfileOrigin) -> Unit = onRankingSelected

    override fun invoke(publicId: String) {
        this.onRankingSelected(publicId, ProfileOrigin.LeagueRanking)
    }
}
