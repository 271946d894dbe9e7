/*
 * One-off events the rewards screen sends out: opening the terms URL, or showing the gift-unlock
 * screen with its prepared rewards state.
 */
package app.rewards4

sealed class RewardsUiEffect {

    data class OpenUrl(
        val terms: String
    ) : RewardsUiEffect() {

        override fun toString(): String {
            return "OpenUrl(terms=$terms)"
        }
    }

    data class ShowGiftUnlock(
        val state: com.selmenix.libraries.navigation.domain.RewardsUiState
    ) : RewardsUiEffect() {

        override fun toString(): String {
            return "ShowGiftUnlock(state=$state)"
        }
    }
}
