/*
 * Holds one friend's profile as an immutable tree of data classes shaped like a GraphQL response,
 * with each nested class mirroring a nested object. The code has no behavior beyond the equals,
 * hashCode, copy and toString that Kotlin generates for data classes.
 */
package app.graphql2

import app.inputs.AvatarFrame
import app.inputs.RankingType

/**
 * Nullable fields may be null. List fields are never null but may be empty. Equality compares
 * every field, including each nested list element by element.
 */
data class Friend (
    val publicId: String,
    val name: String,
    val bankroll: Long,
    val xp: Int,
    val winRate: Int,
    val betsCount: Int,
    val referredCount: Int,

    val avatar2d: String?,
    val league: League?,

    val rankings: List<Ranking>,
    val rankingsArchives: List<RankingsArchive>,
    val dranoVioRankings: List<DranoVioRanking>,
    val leaderboardRankingsArchives: List<LeaderboardRankingsArchive>,

    val squads: List<Squad>,
    val publicSquads: List<PublicSquad>,

    val diamonds: Int,
    val newCards: List<NewCard>,

    val telsaTo: Boolean?,
    val periodCompetitionInfos: PeriodCompetitionInfos?,
    val clubSubscription: ClubSubscription?,
    val avatarFrame: AvatarFrame?
) {
    data class League(
        val id: String
    )

    data class ClubSubscription(
        val serial: Int
    )

    /**
     * A logo is reached through periodCompetitionInfos, periodCompetitionDivision,
     * competitionDivision, logo and medium. A null at any nullable step means there is no logo.
     */
    data class PeriodCompetitionInfos(
        val periodCompetitionDivision: PeriodCompetitionDivision?
    )

    data class PeriodCompetitionDivision(
        val competitionDivision: CompetitionDivision
    )

    data class CompetitionDivision(
        val logo: Logo?
    )

    data class Logo(
        val medium: String?
    )

    data class DranoVioRanking(
        val dranoVioId: String,
        val rank: Int
    )

    data class Ranking(
        val rankingId: String,
        val rankingType: RankingType,
        val rank: Int,
        val lastRank: Int?,
        val coins: Int?,
        val points: Int?
    )

    /**
     * Unlike RankingsArchive, this adds bet win and loss counts and points. Its assets use
     * Assets1, which has the same shape as Assets.
     */
    data class LeaderboardRankingsArchive(
        val rankingId: String,
        val betsWon: Int?,
        val betsLost: Int?,
        val rankingType: RankingType,
        val rank: Int,
        val points: Int?,
        val assets: Assets1
    )
    /**
     * __typename holds the GraphQL name of the object's concrete type.
     */
    data class Assets1(
        val __typename: String,
        val friendRankingAssets: FriendRankingAssets
    )

    data class RankingsArchive(
        val rankingId: String,
        val rankingType: RankingType,
        val rank: Int,
        val coins: Int?,
        val assets: Assets
    )
    data class Assets(
        val __typename: String,
        val friendRankingAssets: FriendRankingAssets
    )

    data class Squad(
        val publicId: String
    )

    /**
     * The id is wrapped in Squad1 rather than Squad. Because data class equality also checks the
     * class, a Squad and a Squad1 with the same publicId are not equal.
     */
    data class PublicSquad(
        val squad: Squad1
    )

    data class Squad1(
        val publicId: String
    )

    data class NewCard(
        val level: Int
    )
}
