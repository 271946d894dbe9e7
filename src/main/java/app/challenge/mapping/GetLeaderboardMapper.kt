package app.challenge.mapping

import app.friends.model.Challenge
import app.friends.model.ChallengeBrandCampaign
import app.friends.model.ChallengeBrandCampaignRegistration
import app.friends.model.ChallengePrice
import app.friends.model.RewardType
import app.gift.model.toGiftLock
import app.inputs.Currency
import app.reward3.RewardListMapper
import app.graphql2.Challenge as ChallengeFragment

/** Maps the Challenge fragment of the API (challenge list, joined challenge) to the app's Challenge. */
class GetLeaderboardMapper {
    /**
     * A price in diamonds stays in diamonds, any other currency counts as coins. Missing rewards and
     * gifts become empty lists; gift locks the app cannot show are dropped.
     */
    fun toModel(challenge: ChallengeFragment) = Challenge(
        id = challenge.id,
        name = challenge.name,
        description = challenge.description,
        price = ChallengePrice(
            value = challenge.price,
            type = if (challenge.currency == Currency.diamonds) RewardType.DIAMOND else RewardType.COIN,
        ),
        discountPrice = challenge.discountPrice,
        minLevel = challenge.minLevel,
        type = challenge.type,
        gameEventIds = challenge.gameEventIds,
        startDate = challenge.startDate.raw,
        endDate = challenge.endDate?.raw,
        rewards = challenge.rewards.orEmpty().map { RewardListMapper.toReward(it.reward) },
        isHidden = challenge.isHidden,
        isFeatured = challenge.isFeatured,
        color = challenge.color,
        usersCount = challenge.usersCount,
        assetFeaturedBackground = challenge.assetFeaturedBackground,
        assetTrophy1 = challenge.assetTrophy1,
        assetTrophy2 = challenge.assetTrophy2,
        assetTrophy3 = challenge.assetTrophy3,
        assetIcon = challenge.assetIcon,
        assetIconSmall = challenge.assetIconSmall,
        gifts = challenge.gifts?.giftLocks.orEmpty().mapNotNull { it.giftLock.toGiftLock() },
        brandCampaign = challenge.brandCampaign?.let { toBrandCampaign(it) },
        noBoost = challenge.isWithoutBoost,
    )

    /** The registration reward is kept only when the campaign has one, with its key and banner. */
    private fun toBrandCampaign(campaign: ChallengeFragment.BrandCampaign) = ChallengeBrandCampaign(
        id = campaign.leagueCampaign?.id.orEmpty(),
        rewardBanner = campaign.rewardBanner.orEmpty(),
        terms = campaign.leagueCampaign?.terms.orEmpty(),
        registration = if (campaign.hasRegistrationReward == true &&
            campaign.registrationRewardKey != null && campaign.registrationRewardBanner != null
        ) {
            ChallengeBrandCampaignRegistration(
                key = campaign.registrationRewardKey,
                banner = campaign.registrationRewardBanner,
                title = campaign.registrationRewardTitle,
                description = campaign.registrationRewardSubtitle,
            )
        } else {
            null
        },
    )
}
