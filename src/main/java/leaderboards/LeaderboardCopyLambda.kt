/*
 * Builds a new Challenge from an existing one, passing along each listed field unchanged except
 * gifts, which is always set to an empty list; as a singleton function object it can be passed
 * wherever a (Challenge) -> Challenge is expected.
 */
package leaderboards

import app.friends.model.Challenge

object LeaderboardCopyLambda : Function1<Challenge, Challenge> {
    override fun invoke(c: Challenge): Challenge {
        // Arguments follow constructor order, so the named gifts argument must keep its slot for
        // the positional arguments after it to line up.
        return Challenge(
            c.id,
            c.name,
            c.description,
            c.price,
            c.discountPrice,
            c.minLevel,
            c.type,
            c.gameEventIds,
            c.startDate,
            c.endDate,
            c.rewards,
            c.isHidden,
            c.isFeatured,
            c.color,
            c.usersCount,
            c.assetFeaturedBackground,
            c.assetTrophy1,
            c.assetTrophy2,
            c.assetTrophy3,
            c.assetIcon,
            c.assetIconSmall,
            gifts = emptyList(),
            c.brandCampaign,
            c.noBoost
        )
    }
}
