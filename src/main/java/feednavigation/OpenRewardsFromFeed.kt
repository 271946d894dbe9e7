package feednavigation

import com.selmenix.libraries.navigation.domain.RewardsUiState

/** Opens the rewards screen from the feed tab. */
fun interface OpenRewardsFromFeed {
    operator fun invoke(state: RewardsUiState)
}
