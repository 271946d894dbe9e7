/*
 * Converts Ranking.OnCompetitionLeague to and from a writer and reader using its single id field.
 * The read requires that field: if id never appears before the loop ends, id!! throws when the
 * result is built.
 */
package app.graphql2

object IdFragmentAdapter : i9.b_2<Ranking.OnCompetitionLeague> {
    val RESPONSE_NAMES = listOf("id")


    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: Ranking.OnCompetitionLeague,
    ) = with(value) {
        writer.W("id")
        i9.d_2.a.a(writer, customScalarAdapters, id)
        Unit
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): Ranking.OnCompetitionLeague {
        var id: String? = null
        // Only branch 0 assigns a value; every other result ends the loop.
        while (true) when (reader.G0(RESPONSE_NAMES)) {
            0 -> id = i9.d_2.a.b(reader, customScalarAdapters)
            else -> break
        }

        return Ranking.OnCompetitionLeague(
            id = id!!)
    }
}
