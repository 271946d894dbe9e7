/*
 * Holds the rewards screen state: on creation it merges the incoming rewards so that Diamonds and
 * Coins each appear at most once, and on collect it syncs the user's trophies before sending
 * GoBack. Factory builds instances from a given state.
 */
package app.reward2

import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.libraries.navigation.domain.RewardsUiState
import app.card2.RewardItem
import app.trophy.UserSyncer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RewardsViewModel(
    initialUiState: RewardsUiState,
    private val userRewardUpdater: UserSyncer
) : ViewModelBase<RewardsUiState, RewardsEvent>(initialUiState) {

    init {
        // Diamonds and coins are merged into one entry each; other rewards are kept as they are
        val finalRewards = mutableListOf<RewardItem>()
        // groupBy keeps classes in order of first appearance, so Coins(currentUserQuantity 5,
        // rewardQuantity 10) followed later by Coins(2, 3) become one Coins(7, 13) in the first
        // one's place.
        initialUiState.rewards.groupBy { it::class }
            .forEach { (type, items) ->
                when (type) {
                    RewardItem.Diamonds::class -> {
                        finalRewards.add(
                            RewardItem.Diamonds(
                                currentUserQuantity = items.sumOf { it.currentUserQuantity },
                                rewardQuantity = items.sumOf { it.rewardQuantity }
                            )
                        )
                    }

                    RewardItem.Coins::class -> {
                        finalRewards.add(
                            RewardItem.Coins(
                                currentUserQuantity = items.sumOf { it.currentUserQuantity },
                                rewardQuantity = items.sumOf { it.rewardQuantity }
                            )
                        )
                    }

                    else -> {
                        finalRewards.addAll(items)
                    }
                }
            }
        updateUiState {
            copy(rewards = finalRewards)
        }
    }

    /** Collect: the user's rewards are refreshed from the server, then the screen goes back. */
    fun onCollectClick() {
        viewModelScope.launch {
            // If syncTrophies throws, the coroutine ends there and GoBack is never sent.
            userRewardUpdater.syncTrophies()
            sendUiEffect(RewardsEvent.GoBack)
        }
    }

    /**
     * create takes only the state, so an implementation must supply the UserSyncer itself.
     */
    interface Factory {
        fun create(uiState: RewardsUiState): RewardsViewModel
    }
}
