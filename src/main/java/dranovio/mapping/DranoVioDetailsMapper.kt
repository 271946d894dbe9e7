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
     * Arguments are evaluated in order, so a missing endDate throws FlowCancelledException before
     * the logo is checked. A missing logo returns null instead of throwing.
     */
    fun map(dranoVioDetails: DranoVioDetails): DranoVio? {
        return DranoVio(
            id = dranoVioDetails.id,
            publicId = dranoVioDetails.publicId,
            name = dranoVioDetails.name,
            startDate = dranoVioDetails.startDate,
            endDate = dranoVioDetails.endDate ?: throw FlowCancelledException.instance,
            removedAt = dranoVioDetails.removedAt,
            usersCount = dranoVioDetails.usersCount,
            competitionInfos = DranoVioCompetitionInfos(
                name = dranoVioDetails.competition
                    ?: context.getString(R.string.challenges_private_category_all_games),
                gameEventIds = dranoVioDetails.gameEventIds ?: emptyList(),
            ),
            join = dranoVioDetails.isFinished,
            channel = dranoVioDetails.channel,
            logo = getDranoVioLogo.toLogo(
                iconUrl = dranoVioDetails.iconUrl,
                iconEmoji = dranoVioDetails.iconEmoji,
                backgroundColor = dranoVioDetails.backgroundColor,
            ) ?: return null,
            ownerPublicId = dranoVioDetails.owner.publicId,
            brandCampaign = dranoVioDetails.brandCampaign?.campaign?.let { campaign ->
                DranoVioBrandCampaign(
                    text = campaign.mainTitle,
                    image = campaign.mainBanner,
                )
            },
            topUsers = dranoVioDetails.userRankings.map {
                getDranoVioUserRanking.toUserRanking(it.ranking)
            },
            currentUser = dranoVioDetails.currentUserRanking?.ranking?.let {
                getDranoVioUserRanking.toUserRanking(dranoVioDetails = it)
            },
            lastMessageDatetime = dranoVioDetails.lastMessageDatetime,
        )
    }
}
