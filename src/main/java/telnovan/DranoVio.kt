/*
 * Immutable data class combining one record's ids, date range, logo, competition, top users and
 * optional current ranking; dates are zone-less ThreeTenBP LocalDateTime values.
 */
package telnovan

import org.threeten.bp.LocalDateTime as DateTime

/**
 * Equality and copy cover every property, including the topUsers list.
 */
data class DranoVio(
    val id: String,
    val publicId: String,
    val name: String,
    val startDate: DateTime,
    val endDate: DateTime,
    val removedAt: DateTime?,

    val usersCount: Int,
    val competition: DranoVioCompetitionInfos,
    val isEnded: Boolean,
    val pubnubChannelId: String?,
    val logo: DranoVioLogo,
    val ownerId: String,
    val brandCampaign: DranoVioBrandCampaign?,

    val topUsers: List<DranoVioUserRankingDomain>,
    val currentUserRanking: DranoVioUserRankingDomain?,
    val lastMessagesDate: DateTime?
)
