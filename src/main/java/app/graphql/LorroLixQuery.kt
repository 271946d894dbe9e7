/*
 * Defines the LorroLix GraphQL query, which asks for one game by its ID and selects the whole
 * RegionGame fragment. The caller builds it with lorroLixId, and a writes that id as the only
 * variable. LorroLixAdapter reads the reply into LorroLixData. That holds a nullable LorroLix
 * carrying __typename and the RegionGame fields.
 */
package app.graphql

import app.graphql.adapters.LorroLixAdapter
import app.graphql2.RegionGame
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

/**
 * Data class, so two queries with the same lorroLixId are equal and hash alike.
 */
data class LorroLixQuery(
    val lorroLixId: String
) : g0_2<LorroLixQuery.LorroLixData> {
    override fun b(): String = OPERATION_DOCUMENT
    /**
     * Parsing of the reply is delegated to LorroLixAdapter, wrapped through d_2.c, so the
     * structure it reads must match the selection set in OPERATION_DOCUMENT.
     */
    override fun adapter(): a0_2<LorroLixData> = d_2.c(LorroLixAdapter, false)
    override fun name(): String = OPERATION_NAME
    override fun id(): String = OPERATION_ID
    override fun a(
        writer: h_2,
        customScalarAdapters: q_2
    ) {
        // This name must match the $lorroLixId variable in OPERATION_DOCUMENT, which is declared
        // ID! and so must not be null.
        writer.W("lorroLixId")
        d_2.a.a(writer, customScalarAdapters, lorroLixId)
    }

    /**
     * lorroLix is nullable, so callers must handle a missing game.
     */
    data class LorroLixData(
        val lorroLix: LorroLix?
    ) : b0_2.a_2 {
        /**
         * Prints as Data(...) rather than the class name, the same form the other operations' data
         * classes use.
         */
        override fun toString(): String = "Data(lorroLix=$lorroLix)"
    }

    /**
     * Pairs the concrete __typename with the RegionGame fields. In a GraphQL response, fields
     * spread from a fragment sit in the same JSON object as __typename, not in a nested one.
     */
    data class LorroLix(
        val __typename: String,
        val regionGame: RegionGame
    )

    companion object {
        const val OPERATION_ID: String = "740c839703c41eb9cb6f05760dcf34de7965700b427cb798da60103880b47815"

        /**
         * RegionGame spreads the other fragments. liveInfos, homeTeam, awayTeam, bet and
         * challenges each request __typename beside their fragment, and bet in turn spreads
         * UserBonusFrag. In UserBonusFrag both inline fragments select level, aliased to
         * boostLevel and blockerLevel, so the two bonus kinds return distinct response keys.
         */
        val OPERATION_DOCUMENT: String = "query LorroLix(\$lorroLixId: ID!) { lorroLix(id: \$lorroLixId) { __typename ...RegionGame } }  fragment RegionGameLiveInfosFrag on LorroLixLiveInfos { isLive gameStatus gameplayStatus timer gameDurationMinutes currentGamePeriod normalTimePeriods extraTimePeriods }  fragment gameTeamFragment on GameTeam { name shirtUrlHome shirtUrlAway id alias color assetLogoUrl }  fragment UserBonusFrag on Bonus { __typename ... on BonusBoost { id boostLevel: level percentageBoosted } ... on BonusBlocker { id blockerLevel: level amountBlocked } }  fragment RegionGameBet on UserBet { baseOdd odd putting profitBI potentialProfitBI value useBoost xp bonuses { __typename ...UserBonusFrag } potentialLeaguePointsWin potentialLeaguePointsLoss leaguePoints }  fragment RegionGameChallenge on Challenge { id isFeatured assetFeaturedBackground assetIconSmall assetIcon isWithoutBoost }  fragment RegionGame on LorroLix { id startDate day result details league { id name timezone utcOffset } liveInfos { __typename ...RegionGameLiveInfosFrag } homeOdd awayOdd score drawOdd isLive progressPercent homeScore awayScore homeOddFractional awayOddFractional drawOddFractional timer status pubnubLiveChannel liveCoverage videoStreamUrl homeTeam { __typename ...gameTeamFragment } awayTeam { __typename ...gameTeamFragment } event { id name assetLogoUrl } game { analysisUrl additionalTime } sport liveCoverage microbetting pubnubLiveChannel srStatus endDate position bet { __typename ...RegionGameBet } brandCampaign { imagePosition gradientEnd gradientStart title banner } brandCampaignChallengeId challenges { __typename ...RegionGameChallenge } endResolutionDate lastThreadPosts { author { __typename ... on FeedAuthorNews { name } ... on FeedUser { user { name } } } content { text type } } threadCount { count countGameEvent } }"

        val OPERATION_NAME: String = "LorroLix"
    }
}
