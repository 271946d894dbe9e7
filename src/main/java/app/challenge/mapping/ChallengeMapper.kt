/*
 * Copies every field of the API's ChallengeLight fragment into the app's ChallengeLight with no
 * conversion. The only field whose name changes is gameEventIds, which lands in gamesEventIds.
 */
package app.challenge.mapping

import app.friends.model.ChallengeLight
import app.graphql2.ChallengeLight as ChallengeLightFragment

/** Maps the ChallengeLight fragment of the API to the app's ChallengeLight, field for field. */
class ChallengeMapper {
    /**
     * Nulls and values pass through as they are. A field added to either type must be added here
     * by hand. The named arguments keep each value in its slot even if the constructor's parameter
     * order changes.
     */
    fun fromLeaderboardChallengeLight(fragment: ChallengeLightFragment) = ChallengeLight(
        id = fragment.id,
        name = fragment.name,
        gamesEventIds = fragment.gameEventIds,
        description = fragment.description,
        price = fragment.price,
        minLevel = fragment.minLevel,
        colorV2 = fragment.colorV2,
        assetIcon = fragment.assetIcon,
        assetTrophy1 = fragment.assetTrophy1,
        assetTrophy2 = fragment.assetTrophy2,
        assetTrophy3 = fragment.assetTrophy3,
        assetFeaturedBackground = fragment.assetFeaturedBackground,
        startDate = fragment.startDate,
        endDate = fragment.endDate,
        discountPrice = fragment.discountPrice,
        usersCount = fragment.usersCount,
        isAvailable = fragment.isAvailable,
        isHidden = fragment.isHidden,
        isFeatured = fragment.isFeatured,
    )
}
