/*
 * Draws the optional banner at the top of the rewards list, chosen from the banner state. A null
 * state, or any state not matched below, draws nothing.
 */
package app.rewards4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height

class TermsItemContent(
    private val rewardState: BannerState?,
    private val onTermsClick: () -> Unit
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The claim banner is matched by equality, while the other cases are matched by type. Only
        // this banner is clickable, and tapping it calls onTermsClick.
        if (rewardState == BannerState.ClaimBanner) {
            app.rewards4.showClaimRewardsBanner(
                app.ui.card.CardModifiers.clickable2(
                    Modifier,
                    onClick = onTermsClick
                ).height(70.dp)
            )
        } else if (rewardState is BannerState.ChallengeRewardBannerNextStep) {
            // The next-step banner shows the state's title and subtitle at the same 70dp height as
            // the claim banner.
            app.rewards4.showRewardsBanner(
                Modifier.height(70.dp),
                rewardState.title,
                rewardState.subtitle
            )
        } else if (rewardState is BannerState.BrandBanner) {
            // The brand banner loads its image from the URL with Coil at full width and 72dp tall.
            // FillHeight scales the image to that height, and it has no content description.
            val brandUrl = rewardState.url
            val align = ContentScale.FillHeight
            AsyncImage(
                model = brandUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(72.dp),
                contentScale = align
            )
        }
    }
}
