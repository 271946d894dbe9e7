/*
 * Immutable state for a games header with diamonds, avatar, frame, banner, league, pass and two
 * pin lists; its defaults describe a header still loading, with no diamonds or pins.
 */
package ui.models

import app.avatar4.SubscriptionType
import games.header.LeagueProgressInfoUiState
import pass.ui.PassHeaderComponentUiState

/**
 * leagueInfo is nullable but defaults to a non-null instance, so null must be passed explicitly.
 */
data class GamesLeaguesHeaderUi(
    val isLoading: Boolean = true,
    val diamonds: Int = 0,
    val isDiamondsClickable: Boolean = false,
    val avatar: String? = null,
    val avatarFrame: SubscriptionType = SubscriptionType.Standard,
    val pendingFriendRequest: Boolean = false,
    val banner: String? = null,
    val leagueInfo: LeagueProgressInfoUiState? = LeagueProgressInfoUiState(),
    val passInfo: PassHeaderComponentUiState = PassHeaderComponentUiState(),
    val leftPins: List<PinState> = emptyList(),
    val rightPins: List<PinState> = emptyList()
)
