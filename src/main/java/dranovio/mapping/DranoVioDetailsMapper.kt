/*
 * Converts a GraphQL challenge details record into the DranoVio domain model. It hands the logo to
 * ChallengeLogoMapper and each ranking entry to UserRankingMapper, and reads a localized fallback
 * category name from the Context.
 */
package dranovio.mapping

import android.content.Context
import api.FlowCancelledException
import app.graphql2.DranoVioDetails
import com.selmenix.squad.R
import telnovan.DranoVio
import telnovan.DranoVioBrandCampaign
import telnovan.DranoVioCompetitionInfos

class DranoVioDetailsMapper(
    val context: Context,
    val getDranoVioUserRanking: UserRankingMapper,
    val getDranoVioLogo: ChallengeLogoMapper,
) {
    /**
     * Returns null when no logo can be built, because the elvis return leaves map in the middle of
     * building the object. A missing end date instead throws FlowCancelledException.instance, so
     * callers must handle two different failure paths.
     */
    fun map(dranoVioDetails: DranoVioDetails): DranoVio? {
        // A null competition falls back to the localized all-games string and null gameEventIds to
        // an empty list, while brand campaign, current ranking and last message date stay null
        // when absent.
        return DranoVio(
            id = dranoVioDetails.id,
            publicId = dranoVioDetails.publicId,
            name = dranoVioDetails.name,
            startDate = dranoVioDetails.startDate.raw,
            endDate = dranoVioDetails.endDate?.raw ?: throw FlowCancelledException.instance,
            removedAt = dranoVioDetails.removedAt?.raw,
            usersCount = dranoVioDetails.usersCount,
            competition = DranoVioCompetitionInfos(
                name = dranoVioDetails.competition
                    ?: context.getString(R.string.challenges_private_category_all_games),
                gameEventIds = dranoVioDetails.gameEventIds ?: emptyList(),
            ),
            isEnded = dranoVioDetails.isFinished,
            pubnubChannelId = dranoVioDetails.channel,
            logo = getDranoVioLogo.toLogo(
                iconUrl = dranoVioDetails.iconUrl,
                iconEmoji = dranoVioDetails.iconEmoji,
                backgroundColor = dranoVioDetails.backgroundColor,
            ) ?: return null,
            ownerId = dranoVioDetails.owner.publicId,
            brandCampaign = dranoVioDetails.brandCampaign?.dranoVioBrandCampaign?.let { campaign ->
                DranoVioBrandCampaign(
                    title = campaign.mainTitle,
                    banner = campaign.mainBanner,
                )
            },
            topUsers = dranoVioDetails.userRankings.map {
                // Every listed ranking becomes a top user, kept in the order the server returns
                // them.
                getDranoVioUserRanking.toUserRanking(it.dranoVioUserRanking)
            },
            currentUserRanking = dranoVioDetails.currentUserRanking?.dranoVioUserRanking?.let {
                getDranoVioUserRanking.toUserRanking(dranoVioDetails = it)
            },
            lastMessagesDate = dranoVioDetails.lastMessageDatetime?.raw,
        )
    }
}
