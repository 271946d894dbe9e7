/*
 * Converts Friend.DranoVioRanking to and from a writer and reader using two fields, dranoVioId and
 * rank. The read requires both: if either is missing when the loop ends, the !! used to build the
 * ranking throws.
 */
package app.graphql2

object ChallengeRankAdapter : i9.b_2<Friend.DranoVioRanking> {
    val RESPONSE_NAMES = listOf("dranoVioId", "rank")


    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: Friend.DranoVioRanking,
    ) = with(value) {
        writer.W("dranoVioId")
        i9.d_2.a.a(writer, customScalarAdapters, dranoVioId)
        writer.W("rank")
        i9.d_2.b.a(writer, customScalarAdapters, rank)
        Unit
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): Friend.DranoVioRanking {
        var dranoVioId: String? = null
        var rank: Int? = null
        // Branches 0 and 1 follow the order of RESPONSE_NAMES; any other result stops reading.
        while (true) when (reader.G0(RESPONSE_NAMES)) {
            0 -> dranoVioId = i9.d_2.a.b(reader, customScalarAdapters)
            1 -> rank = i9.d_2.b.b(reader, customScalarAdapters)
            else -> break
        }

        return Friend.DranoVioRanking(
            dranoVioId = dranoVioId!!,
            rank = rank!!)
    }
}
