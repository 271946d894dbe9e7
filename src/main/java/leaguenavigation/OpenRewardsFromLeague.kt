package leaguenavigation

import com.selmenix.libraries.navigation.domain.RewardsUiState

/** Opens the rewards screen from the league tab. */
fun interface OpenRewardsFromLeague {
    operator fun invoke(state: RewardsUiState)
}
