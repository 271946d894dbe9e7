package app.leaderboard.ui

import app.friends.model.ChallengeBrandCampaignRegistration

/**
 * Factory function for [RewardSheet].
 * Selects the appropriate [RewardContentSource] implementation based on available domain data.
 * @param domain The campaign registration carrying reward information.
 * @return A [RewardSheet] configured with the correct content source.
 */
fun create(domain: ChallengeBrandCampaignRegistration): RewardSheet {
    val title = domain.title
    // A non-null title selects the text layout. Without a title the sheet shows only the banner.
    val rewardSource = when {
        title != null -> {
            RewardContentSource.Text(
                title = title,
                text = domain.description ?: "",
                url = domain.banner,
            )
        }

        else -> {
            RewardContentSource.Image(
                url = domain.banner
            )
        }
    }

    return RewardSheet(rewardSource)
}
