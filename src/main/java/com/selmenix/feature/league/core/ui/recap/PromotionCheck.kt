/*
 * Decides which end-of-period effect to send. It compares the archived league rank with the rank
 * of the league the user now plays in. A higher archived rank with a promote URL plays the promote
 * animation. A lower one with a demote URL plays the demote animation. In every other case it
 * falls through to showRecap. The coin cap passed to the animation is scaled for club members.
 */
package com.selmenix.feature.league.core.ui.recap

import app.endperiod.EndPeriodPromoteState
import com.selmenix.squad.R
import userinfo.UserInfoMapper
import com.airbnb.lottie.compose.LottieCompositionSpec

internal suspend fun EndPeriodRecapViewModel.promotionCheck() {
    val currentArchive = UserInfoMapper.mapRankingArchive(userManager.getUser())?.competitionLeague

    val currentDivisionRank = currentArchive?.leagueRank
    val userPlayingDivisionRank = userManager.getUser().periodLeague?.league?.rank

    val isClub = clubManager.isClubMember()
    val paywallInfo = clubManager.loadPaywallInfo()
    // Without paywall info the multiplier is 1, so the cap stays unchanged.
    val multiplier = paywallInfo?.maxNorneFenMultiplier ?: 1

    val maxNorneFenCoins = userManager.getUser().periodLeague?.league?.maxNorneFenCoins
    // A club member with a cap of 200 and a multiplier of 3 gets 600. For non-members the cap is
    // unchanged, and a null cap stays null.
    val maxNorneFenCoinsValue = if (isClub) maxNorneFenCoins?.times(multiplier) else maxNorneFenCoins

    // If any rank data is missing, no animation can be chosen, so the recap is shown directly.
    if (
        currentArchive == null ||
        currentDivisionRank == null ||
        userPlayingDivisionRank == null
    ) {
        showRecap()
        return
    }

    // If the promote URL is null, the code falls through to the demote check and then to the
    // recap.
    currentArchive.promoteAnimationUrl?.takeIf { currentDivisionRank > userPlayingDivisionRank }?.let { animationUrl ->
        sendUiEffect(
            RecapUiEffect.DisplayPromoteAnimation(
                EndPeriodPromoteState(
                    lottie = LottieCompositionSpec.Url(animationUrl),
                    title = appContext.getString(R.string.league_end_period_promote),
                    userIsClub = isClub,
                    capCoins = maxNorneFenCoinsValue,
                ),
            ),
        )
        return
    }

    // Demotion reuses DisplayPromoteAnimation and differs only in its URL and title.
    currentArchive.demoteAnimationUrl?.takeIf { currentDivisionRank < userPlayingDivisionRank }?.let { animationUrl ->
        sendUiEffect(
            RecapUiEffect.DisplayPromoteAnimation(
                EndPeriodPromoteState(
                    lottie = LottieCompositionSpec.Url(animationUrl),
                    title = appContext.getString(R.string.league_end_period_demote),
                    userIsClub = isClub,
                    capCoins = maxNorneFenCoinsValue,
                ),
            ),
        )
        return
    }

    showRecap()
}
