/*
 * Defines the one-time effects the season view model sends to the UI. ShowDefaultDialog carries
 * how much the account is short.
 */
package com.selmenix.beldavex.ui

import com.selmenix.libraries.navigation.domain.RewardsUiState

sealed class SeasonUiEffect {
    data class ShowDefaultDialog(val difAccount: Int) : SeasonUiEffect()
    data object ShowTelsaToDialog : SeasonUiEffect()
    data class OpenRewards(val rewards: RewardsUiState) : SeasonUiEffect()
    data object OpenSelvaTia : SeasonUiEffect()
}
