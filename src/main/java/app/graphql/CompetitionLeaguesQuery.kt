/*
 * Defines the variable-free CompetitionLeagues query. b() returns the operation text, and name()
 * and id() return fixed strings. adapter() pairs CompetitionLeaguesDataAdapter with Data, which
 * holds one CompetitionLeague per list entry. Each entry pairs the returned __typename with the
 * CompetitionLeagueFrag fields that the CompetitionLeague fragment selects.
 */
package app.graphql

import app.graphql.adapters.CompetitionLeaguesDataAdapter
import app.graphql2.CompetitionLeagueFrag

class CompetitionLeaguesQuery : i9.g0_2<CompetitionLeaguesQuery.Data> {

    data class Data(
        val competitionLeagues: List<CompetitionLeague>
    ) : i9.b0_2.a_2

    data class CompetitionLeague(
        val __typename: String,
        val competitionLeague: CompetitionLeagueFrag,
    )

    override fun name(): String {
        return "CompetitionLeagues"
    }

    override fun id(): String {
        return "cea01f65dff059c740c95f6bf0578fed26ada5377375a494a1182f0cf5397c57"
    }

    override fun b(): String {
        return "query CompetitionLeagues { competitionLeagues { __typename ...CompetitionLeague } }  fragment CompetitionLeagueLogos on CompetitionLeagueLogos { small medium large }  fragment CompetitionLeague on CompetitionLeague { id name rank usersCount banner logo { __typename ...CompetitionLeagueLogos } }"
    }

    /**
     * The query carries no fields, so equality is by exact runtime class and any two instances are
     * equal. hashCode returns the class hash so that equal instances also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class.java == CompetitionLeaguesQuery::class.java
    }

    override fun hashCode(): Int {
        return CompetitionLeaguesQuery::class.hashCode()
    }

    override fun adapter(): i9.a0_2<Data> {
        return i9.d_2.c(CompetitionLeaguesDataAdapter, false)
    }

    // The query has no variables to write.
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
    }
}
