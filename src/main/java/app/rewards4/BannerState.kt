/*
 * Closed set of banner kinds; a when over them needs no else branch.
 */
package app.rewards4

sealed class BannerState {

    data object ClaimBanner : BannerState()

    data class ChallengeRewardBannerNextStep(
        val title: String,
        val subtitle: String,
    ) : BannerState()

    data class BrandBanner(
        val url: String,
    ) : BannerState()
}
