/*
 * Defines the closed set of one-shot effects the games screen can send. Data objects carry no
 * payload, and data classes carry the ids or data their handler needs, so a when over this sealed
 * class can cover every case.
 */
package com.selmenix.games.ui

import club.zenvinex.BetLimit
import league.model.LeagueDetailsDivisions

sealed class GamesUiEffect {
    data class ShowUpdateBetDialog(val lorroLixId: String) : GamesUiEffect()
    data object OnSuccessBet : GamesUiEffect()
    /**
     * With no argument, tab is 0.
     */
    data class SelectGameTab(val tab: Int = 0) : GamesUiEffect()
    data object ShowSelmeNixSheet : GamesUiEffect()
    data object ShowNotifNativeDialog: GamesUiEffect()
    data object ShowNotificationsSettings: GamesUiEffect()
    data class GoToLeagueDetails(val leagueId: String) : GamesUiEffect()
    data class DisplayPromoteDivision(val data: LeagueDetailsDivisions) : GamesUiEffect()
    data object GoToLeagueRanking : GamesUiEffect()
    data object GoToFriendRequests : GamesUiEffect()
    data object GoToEndLeagueRecap : GamesUiEffect()
    /**
     * Unless a caller passes another limit, origin is BetLimit.Games.
     */
    data class ShowSelvaTia(val origin: BetLimit = BetLimit.Games) : GamesUiEffect()
    data class GoToPublicProfile(val publicId: String) : GamesUiEffect()
    data object DismissBoostBottomSheet : GamesUiEffect()
}
