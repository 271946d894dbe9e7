/*
 * Holds one DranoVio record with its owner, dates, rankings and optional brand campaign. Nullable
 * properties may be absent, while id, publicId, name, backgroundColor, owner, dayStart, startDate,
 * isFinished, usersCount and userRankings must always be supplied.
 */
package app.graphql2

data class DranoVioDetails (
    val id: String,
    val publicId: String,
    val name: String,
    val competition: String?,
    val competitionI18n: String?,
    val iconEmoji: String?,
    val iconUrl: String?,
    val backgroundColor: String,
    val owner: Owner,
    val gameEventIds: List<String>?,
    val dayStart: LocalDate,
    val dayEnd: LocalDate?,
    val removedAt: h90.h_2?,
    val startDate: h90.h_2,
    val endDate: h90.h_2?,
    val isFinished: Boolean,
    val channel: String?,
    val usersCount: Int,
    val currentUserRanking: CurrentUserRanking?,
    val userRankings: List<UserRanking>,
    val brandCampaign: BrandCampaign?,
    val lastMessageDatetime: h90.h_2?
) {
    /**
     * CurrentUserRanking and UserRanking have the same shape, a __typename plus a
     * DranoVioUserRanking, but are separate types, so one cannot be passed where the other is
     * expected.
     */
    data class CurrentUserRanking (
        val __typename: String,
        val dranoVioUserRanking: DranoVioUserRanking
    )

    data class Owner (
        val publicId: String,
        val name: String
    )

    data class UserRanking (
        val __typename: String,
        val dranoVioUserRanking: DranoVioUserRanking
    )

    /**
     * Pairs the DranoVioBrandCampaign data with its __typename.
     */
    data class BrandCampaign (
        val __typename: String,
        val dranoVioBrandCampaign: DranoVioBrandCampaign
    )
}
