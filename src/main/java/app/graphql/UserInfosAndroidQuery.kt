/*
 * Loads one user's profile, identified by publicId, together with the team that user supports.
 * serializeVariables writes publicId under the name the document declares, and document() sends
 * the query with every fragment it spreads. adapter() parses the reply into UserInfosAndroidData,
 * which nests UserInfosAndroidUser; it keeps __typename beside the UserInfo fragment data and an
 * optional SupportedTeamFragmentRef built the same way. As a data class, two queries with the same
 * publicId compare equal and hash alike.
 */
package app.graphql

import app.graphql.adapters.UserAdapter2
import app.graphql2.SupportedTeam
import app.graphql2.UserInfo
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import java.io.IOException
import m9.JsonWriter

data class UserInfosAndroidQuery(val publicId: String) : Query<UserInfosAndroidQuery.UserInfosAndroidData> {
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The "publicId" key matches $publicId in document(), which is declared String!; the
        // non-null publicId property always fills it.
        writer.W("publicId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, publicId)
    }

    override fun adapter(): Adapter<UserInfosAndroidData> {
        return Adapters.obj(UserAdapter2, false)
    }

    override fun document(): String {
        // The query spreads UserInfo and SupportedTeam. UserInfo in turn spreads UserAsset,
        // UserCard, Ranking, RankingArchiveDetail, UserBonusFrag, gameTeamFragment and UserStats,
        // and RankingArchiveDetail spreads ChallengeLight, so every fragment in this chain has to
        // remain in the string. In UserBonusFrag the level field of BonusBoost and BonusBlocker is
        // renamed to boostLevel and blockerLevel.
        return "query UserInfosAndroid(\$publicId: String!) { user(publicId: \$publicId) { __typename ...UserInfo supportedTeam { __typename ...SupportedTeam } } }  fragment UserAsset on UserAsset { name details units }  fragment UserCard on UserCard { id isAvailable level description teamId eventId category { id name cardsCount order } team { name shirtUrlHome } leagueIds userQuantity userLevel serial stock printed bonusCurrentLevel bonusNextLevel coinsNextLevel cardsQuantityNextLevel assetUrl startDate endDate }  fragment Ranking on UserRanking { rankingId rankingType createdAt points coins ranking { __typename ... on League { id name } ... on GameEvent { id name } ... on Leaderboard { id name assetIconSmall } ... on CompetitionLeague { id } } rank lastRank updatedAt }  fragment ChallengeLight on Leaderboard { id name gameEventIds description price minLevel colorV2 assetIcon assetTrophy1 assetTrophy2 assetTrophy3 assetFeaturedBackground startDate endDate discountPrice usersCount isAvailable isHidden isFeatured }  fragment RankingArchiveDetail on UserRankingArchive { rankingType rankingId ranking { __typename ... on League { id name } ... on Leaderboard { __typename ...ChallengeLight } ... on CompetitionLeague { rank demoteAnim promoteAnim } } rank coins points betsWon betsLost }  fragment UserBonusFrag on Bonus { __typename ... on BonusBoost { id boostLevel: level percentageBoosted } ... on BonusBlocker { id blockerLevel: level amountBlocked } }  fragment gameTeamFragment on GameTeam { name shirtUrlHome shirtUrlAway id alias color assetLogoUrl }  fragment UserStats on UserStats { sport betsLoss betsWon biggestCoinsVictory }  fragment UserInfo on User { publicId telsaTo name bankroll xp nextLevelXp boosts diamonds winRate betsCount level squadsCount division friendsCount bestRank betsWonCount avatar2d createdAt cardsCount phone friends { publicId name diamonds newCards { level } avatar2d betsCount } assets { __typename ...UserAsset } squads { publicId name usersCount avatar { id url gradientStart gradientEnd } createdAt users { color joinedAt user { publicId avatar2d } } } newCards { __typename ...UserCard } referredCount league { id } rankings { __typename ...Ranking } leaderboardRankingsArchives { __typename ...RankingArchiveDetail } bets { baseOdd odd value putting profitBI potentialProfitBI potentialLeaguePointsWin potentialLeaguePointsLoss leaguePoints xp createdAt bonuses { __typename ...UserBonusFrag } lorroLix { id startDate day result details league { id name timezone utcOffset } homeOdd awayOdd homeOddFractional awayOddFractional drawOddFractional score drawOdd isLive progressPercent homeScore awayScore timer status position homeTeam { __typename ...gameTeamFragment } awayTeam { __typename ...gameTeamFragment } event { id name } game { analysisUrl } sport pubnubLiveChannel liveCoverage } } stats { __typename ...UserStats } periodCompetitionInfos { periodCompetitionDivision { competitionLeague { name rank } competitionDivision { logo { small } } } leaguePoints } clubSubscription { serial startedAt } avatarFrame }  fragment SupportedTeam on GameTeam { id name shirtUrlHome supporterCount assetLogoId assetLogoUrl }"
    }

    override fun id(): String {
        return "8f3377f3e06cf2a1b3e1c4db250ef7bbcc5f313a111b296644a12212281c7315"
    }

    override fun name(): String {
        return "UserInfosAndroid"
    }

    data class UserInfosAndroidData(
        val user: UserInfosAndroidUser?
    ) : Operation.Data {
        override fun toString(): String {
            return "Data(user=$user)"
        }
    }

    data class UserInfosAndroidUser(
        val __typename: String,
        val supportedTeam: SupportedTeamFragmentRef?,
        val userInfo: UserInfo
    ) {
        override fun toString(): String {
            return "User(__typename=$__typename, supportedTeam=$supportedTeam, userInfo=$userInfo)"
        }
    }

    /**
     * Pairs the team's __typename with the SupportedTeam fragment fields, in the same shape that
     * UserInfosAndroidUser uses to wrap UserInfo.
     */
    data class SupportedTeamFragmentRef(
        val __typename: String,
        val supportedTeam: SupportedTeam
    ) {
        override fun toString(): String {
            return "SupportedTeam(__typename=$__typename, supportedTeam=$supportedTeam)"
        }
    }
}
