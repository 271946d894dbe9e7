package app.reward2

import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.libraries.navigation.domain.RewardsUiState
import app.card2.RewardItem
import app.trophy.UserSyncer

class RewardsViewModel(
    initialUiState: RewardsUiState,
    private val userRewardUpdater: UserSyncer
) : ViewModelBase<RewardsUiState, RewardsEvent>(initialUiState) {

    init {
        // Diamonds and coins are merged into one entry each; other rewards are kept as they are
        val finalRewards = mutableListOf<RewardItem>()
        // Groups by runtime class in order of first appearance, so each merged entry sits where
        // its first item was. Example: Diamonds(1,5) and Diamonds(2,3) become Diamonds(3,8).
        initialUiState.rewards.groupBy { it::class }
            .forEach { (type, items) ->
                when (type) {
                    RewardItem.Diamonds::class -> {
                        finalRewards.add(
                            RewardItem.Diamonds(
                                currentQuantity = items.sumOf { it.getCurrentUserQuantity() },
                                rewardQuantity = items.sumOf { it.getRewardQuantity() }
                            )
                        )
                    }

                    RewardItem.Coins::class -> {
                        finalRewards.add(
                            RewardItem.Coins(
                                currentQuantity = items.sumOf { it.getCurrentUserQuantity() },
                                rewardQuantity = items.sumOf { it.getRewardQuantity() }
                            )
                        )
                    }

                    else -> {
                        finalRewards.addAll(items)
                    }
                }
            }
        // Replaces the incoming rewards with the merged list before the state is first observed.
        updateUiState {
            it.copy(rewards = finalRewards)
        }
    }

    interface Factory {
        fun create(uiState: RewardsUiState): RewardsViewModel
    }
}
