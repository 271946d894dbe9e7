/*
 * Describes one read operation that fetches a competition league by id, together with its current
 * period divisions, their rewards and gift locks, and the names of the next and previous leagues.
 * id() and name() return fixed strings, b() returns the query text, a() emits the single
 * competitionLeagueId variable, and adapter() builds the response reader from
 * CompetitionLeagueAdapter2. Parsed results land in Data, whose nullable competitionLeague pairs
 * the typename with the fragment fields.
 */
package app.graphql

import app.graphql.adapters.CompetitionLeagueAdapter2
import app.graphql2.CompetitionLeagueFragment

data class CompetitionLeagueDivisionsQuery(val competitionLeagueId: String) : i9.g0_2<CompetitionLeagueDivisionsQuery.Data> {
    override fun id(): String {
        // Fixed identifier returned as is; nothing in this class derives it from the query text,
        // so any edit to b() leaves this value untouched.
        return "1b9a0909c77588b056b1b1d5eb4f5ea850eb75842c010c92d259d954523b109b"
    }
    override fun name(): String {
        return "CompetitionLeagueDivisions"
    }
    // GraphQL document of the operation
    override fun b(): String {
        // The variable is declared as competitionLeagueId of type ID!, so the name written in a()
        // must match it exactly. The ${'$'} form puts a literal dollar sign into the string
        // instead of starting a Kotlin template, and trimIndent strips the literal's common
        // leading whitespace.
        return """
            query CompetitionLeagueDivisions(${'$'}competitionLeagueId: ID!) { competitionLeague(id: ${'$'}competitionLeagueId) { __typename ...CompetitionLeagueFragment } }  fragment CompetitionDivisionLogos on CompetitionDivisionLogos { large medium small }  fragment CompetitionDivision on CompetitionDivision { id name logo { __typename ...CompetitionDivisionLogos } trackingName defaultNbPlayerPoint }  fragment RewardGift on RewardGift { id type itemId item { __typename ... on Card { id level } ... on AssetAvatar { id url avatarUrl } ... on CardPack { id items { cardPackId level quantity } } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff rarity name } ... on PhysicalGoodie { title rewardPicture } } quantity }  fragment Reward on Reward { id gifts { __typename ...RewardGift } rank }  fragment GiftLock on GiftLock { id type quantity srcKey itemIdStr itemId item { __typename ... on Card { id description level userQuantity userLevel bonusCurrentLevel bonusNextLevel diamondsNextLevel cardsQuantityNextLevel stock printed team { name shirtUrlHome } } ... on AssetAvatar { id avatarUrl } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff model rarity name } ... on PhysicalGoodie { title rewardPicture } } }  fragment PeriodCompetitionDivision on PeriodCompetitionDivision { nbPlayerPoint competitionDivision { __typename ...CompetitionDivision } period { endDate startDate } progressReward { __typename ...Reward } reward { __typename ...Reward } gifts { count giftLocks { __typename ...GiftLock } } progressGifts { count giftLocks { __typename ...GiftLock } } reachedOnce nbPlayers }  fragment CompetitionLeagueFragment on CompetitionLeague { currentPeriodCompetitionDivisions { __typename ...PeriodCompetitionDivision } nextCompetitionLeague { name } previousCompetitionLeague { name } name rank id banner usersCount logo { large } bannerTextColor accentColor backgroundColor usersCount maxNorneFenCoins }
        """.trimIndent()
    }

    // Writes the operation variables
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        // The name string goes first and must equal the declared $competitionLeagueId; the value
        // follows.
        writer.W("competitionLeagueId")
        i9.d_2.a.a(writer, customScalarAdapters, competitionLeagueId)
    }

    override fun adapter(): i9.a0_2<Data> {
        return i9.d_2.c(CompetitionLeagueAdapter2, false)
    }

    /**
     * Callers must handle a null competitionLeague, for example when the server returns no league
     * for the given id.
     */
    data class Data(val competitionLeague: CompetitionLeague?) : i9.b0_2.a_2
    /**
     * Keeps __typename next to the parsed CompetitionLeagueFragment, mirroring the "__typename
     * ...CompetitionLeagueFragment" selection in the query.
     */
    data class CompetitionLeague(
        val __typename: String,
        val competitionLeagueFragment: CompetitionLeagueFragment
    )
}
