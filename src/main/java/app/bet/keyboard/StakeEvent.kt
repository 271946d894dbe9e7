/*
 * A sealed description of a stake: either a potential amount or a games info banner state.
 */
package app.bet.keyboard

import app.games.banner.GamesInfoBannerUiState

sealed class StakeEvent {
    data class PotentialStake(val value: Long) : StakeEvent()
    data class StakeMessage(val gamesInfoBannerUiState: GamesInfoBannerUiState) : StakeEvent()
}
