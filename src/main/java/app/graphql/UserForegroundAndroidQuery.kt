/*
 * Describes a GraphQL query with no variables that fetches the userMe object: currency balances,
 * rankings, period competition league data, claim flags, club subscription, avatar frame and
 * weekly diamond day counts. The document builds the league part from nested fragments. adapter()
 * reads the reply through UserMeWrapperAdapter3 into Data, whose userMe may be null. The nested
 * data classes mirror the selection tree, and each fragment spread is kept beside its __typename.
 * With no arguments, every instance of this query equals every other.
 */
package app.graphql

import app.graphql.adapters.UserMeWrapperAdapter3
import app.graphql2.Ranking as RankingFragment
import app.graphql2.UserPeriodCompetitionLeague
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import app.inputs.AvatarFrame

class UserForegroundAndroidQuery : g0_2<UserForegroundAndroidQuery.Data> {
    // GraphQL document sent for this operation
    override fun b(): String {
        // rankings is selected twice with the same selection. GraphQL merges identical field
        // selections into one response key, which is why UserMe has a single rankings property.
        return "query UserForegroundAndroid { userMe { bankroll diamonds diamondsLocked rankings { __typename ...Ranking } periodCompetitionInfos { __typename ...UserPeriodCompetitionLeague } canClaimSelmeNix canClaimSelmeNixAds flags { isUsingNewCoreMechanics } competitionInfos { hasPastPeriodRewardsToClaim } rankings { __typename ...Ranking } clubSubscription { serial startedAt } avatarFrame weekDiamondDays weekDiamondDaysUnlocked } }  fragment Ranking on UserRanking { rankingId rankingType createdAt points coins ranking { __typename ... on League { id name } ... on GameEvent { id name } ... on Leaderboard { id name assetIconSmall } ... on CompetitionLeague { id } } rank lastRank updatedAt }  fragment CompetitionDivisionLogos on CompetitionDivisionLogos { large medium small }  fragment CompetitionDivision on CompetitionDivision { id name logo { __typename ...CompetitionDivisionLogos } trackingName defaultNbPlayerPoint }  fragment CompetitionLeagueLogos on CompetitionLeagueLogos { small medium large }  fragment UserPeriodCompetitionLeague on UserPeriodCompetitionInfos { hasRewardsToClaim leaguePoints highestLeaguePoints periodCompetitionDivision { competitionLeague { id banner trackingName rank name bannerTextColor maxNorneFenCoins logo { small } } nextPeriodCompetitionDivision { nbPlayerPoint competitionDivision { logo { __typename ...CompetitionDivisionLogos } } } competitionDivision { __typename ...CompetitionDivision } period { endDate startDate } } competitionLeague { nextCompetitionLeague { logo { __typename ...CompetitionLeagueLogos } } } }"
    }

    override fun name(): String {
        return "UserForegroundAndroid"
    }

    override fun id(): String {
        return "1e835222144ae22b6a4c2f7ace4468847b351f06315718fa8469fa5c601a7678"
    }

    // Writes the operation's variables; this query has none
    override fun a(writer: m9.h_2, customScalarAdapters: q_2) {
    }

    override fun adapter(): a0_2<Data> {
        return d_2.c(UserMeWrapperAdapter3, false)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Equality depends on the class alone, since there are no variables, and hashCode uses the
        // same class hash to stay consistent.
        return other::class == UserForegroundAndroidQuery::class
    }

    override fun hashCode(): Int {
        return UserForegroundAndroidQuery::class.hashCode()
    }

    data class Data(
        val userMe: UserMe?,
    ) : b0_2.a_2 {
        override fun toString(): String = "Data(userMe=$userMe)"
    }

    /**
     * Only periodCompetitionInfos, flags, competitionInfos, clubSubscription and avatarFrame are
     * nullable. bankroll is a Long, while the diamond counters are Int.
     */
    data class UserMe(
        val bankroll: Long,
        val diamonds: Int,
        val diamondsLocked: Int,
        val rankings: List<Ranking>,
        val periodCompetitionInfos: PeriodCompetitionInfos?,
        val canClaimSelmeNix: Boolean,
        val canClaimSelmeNixAds: Boolean,
        val flags: Flags?,
        val competitionInfos: CompetitionInfos?,
        val clubSubscription: ClubSubscription?,
        val avatarFrame: AvatarFrame?,
        val weekDiamondDays: Int,
        val weekDiamondDaysUnlocked: Int,
    ) {
        override fun toString(): String = "UserMe(bankroll=$bankroll, diamonds=$diamonds, diamondsLocked=$diamondsLocked, rankings=$rankings, periodCompetitionInfos=$periodCompetitionInfos, canClaimSelmeNix=$canClaimSelmeNix, canClaimSelmeNixAds=$canClaimSelmeNixAds, flags=$flags, competitionInfos=$competitionInfos, clubSubscription=$clubSubscription, avatarFrame=$avatarFrame, weekDiamondDays=$weekDiamondDays, weekDiamondDaysUnlocked=$weekDiamondDaysUnlocked)"
    }

    data class ClubSubscription(
        val serial: Int,
        val startedAt: h90.h_2,
    ) {
        override fun toString(): String = "ClubSubscription(serial=$serial, startedAt=$startedAt)"
    }

    /**
     * The claim indicator is typed as a nullable String, so callers read it as text rather than as
     * a Boolean.
     */
    data class CompetitionInfos(
        val hasPastPeriodRewardsToClaim: String?,
    ) {
        override fun toString(): String = "CompetitionInfos(hasPastPeriodRewardsToClaim=$hasPastPeriodRewardsToClaim)"
    }

    /**
     * Reading the flag needs two null checks, because Flags is optional on UserMe and the value
     * inside it is also nullable.
     */
    data class Flags(
        val isUsingNewCoreMechanics: Boolean?,
    ) {
        override fun toString(): String = "Flags(isUsingNewCoreMechanics=$isUsingNewCoreMechanics)"
    }

    /**
     * The fragment type is imported as RankingFragment because this nested class already uses the
     * name Ranking.
     */
    data class Ranking(
        val __typename: String,
        val ranking: RankingFragment,
    ) {
        override fun toString(): String = "Ranking(__typename=$__typename, ranking=$ranking)"
    }

    /**
     * Pairs the runtime __typename with the UserPeriodCompetitionLeague fragment, matching the
     * spread inside periodCompetitionInfos.
     */
    data class PeriodCompetitionInfos(
        val __typename: String,
        val userPeriodCompetitionLeague: UserPeriodCompetitionLeague,
    ) {
        override fun toString(): String = "PeriodCompetitionInfos(__typename=$__typename, userPeriodCompetitionLeague=$userPeriodCompetitionLeague)"
    }
}
