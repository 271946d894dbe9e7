/*
 * Wraps a two-argument profile-selection callback as a one-argument function, always passing
 * ProfileOrigin.LeagueFriendsRanking with the given public id.
 */
package com.selmenix.feature.league.core.ui

import app.tracking.ProfileOrigin

class LeagueFriendsRankingSelectLambda(
    onFriendsRankingSelected: (String, ProfileOrigin) -> Unit
) : Function1<String, Unit> {

    private val onFriendsRankingSelected: (String, ProfileOrigin) -> Unit = onFriendsRankingSelected

    override fun invoke(publicId: String) {
        this.onFriendsRankingSelected(publicId, ProfileOrigin.LeagueFriendsRanking)
    }
}
