/*
 * Handles CompetitionLeague.Logo as a __typename string plus fragment fields. SizeAdapter2 handles
 * those fragment fields from the same object in both directions.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.CompetitionLeague.Logo

internal object CompetitionDivisionAdapter6 : b_2<Logo> {
    val typenameField = listOf("__typename")

    /**
     * Writes __typename first, then lets SizeAdapter2 emit competitionLeagueLogos with no writer.W
     * call of its own here, so its fields follow __typename directly.
     */
    override fun a(writer: h_2, customScalarAdapters: q_2, value: Logo) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.typename)
        SizeAdapter2.RESPONSE_NAMES
        SizeAdapter2.a(writer, customScalarAdapters, value.competitionLeagueLogos)
    }

    override fun b(reader: g_2, customScalarAdapters: q_2): Logo {
        var typename__: String? = null

        while (true) {
            when (reader.G0(typenameField)) {
                0 -> typename__ = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The typename loop must finish before SizeAdapter2.b starts. A null __typename then
        // throws NullPointerException at the !! check below.
        reader.d()
        val competitionLeagueLogos = SizeAdapter2.b(reader, customScalarAdapters)

        typename__!!
        return Logo(typename__, competitionLeagueLogos)
    }
}
