/*
 * Reads a league from a plain map through CompetitionLeagueAdapter2.readLeague, maps it with a
 * CompetitionFragmentMapper built on a CompetitionDivisionMapper, and checks the resulting
 * details.
 */
package app.competition.mapper

import app.graphql2.CompetitionLeagueAdapter2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import i9.q_2
import org.junit.Assert.assertEquals
import org.junit.Test

/** A league read from the response is mapped with its neighbours' names and its large logo. */
class CompetitionFragmentMapperTest {
    /**
     * The object is opened with beginObject before readLeague reads its fields.
     */
    private fun readLeague(fields: Map<String, Any?>) = CompetitionLeagueAdapter2.readLeague(
        m9.g_2.of(MapJsonReader(fields)).apply { beginObject() }, q_2(CustomScalarAdapters.Empty)
    )

    @Test
    fun leagueKeepsNeighbourNamesAndLargeLogo() {
        // The neighbour leagues and the logo are nested maps that give only their name or their
        // large image.
        val league = readLeague(
            mapOf(
                "currentPeriodCompetitionDivisions" to null,
                "nextCompetitionLeague" to mapOf("name" to "Gold"),
                "previousCompetitionLeague" to mapOf("name" to "Bronze"),
                "name" to "Silver", "rank" to 2, "id" to "l2", "banner" to null, "usersCount" to 40,
                "logo" to mapOf("large" to "https://img/silver.png"), "bannerTextColor" to "#FFFFFF",
            )
        )
        val details = CompetitionFragmentMapper(CompetitionDivisionMapper()).map(league)
        assertEquals("Gold", details.nextLeagueName)
        assertEquals("Bronze", details.previousLeagueName)
        assertEquals("https://img/silver.png", details.logoUrl)
        // A null banner comes out as an empty string.
        assertEquals("", details.banner)
        // Null divisions come out as an empty list.
        assertEquals(emptyList<Any>(), details.divisions)
    }
}
