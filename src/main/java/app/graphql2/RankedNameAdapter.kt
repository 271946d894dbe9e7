/*
 * Reads and writes a UserInfo.CompetitionLeague, assigning name and rank on branch indices 0 and 1
 * and leaving the loop on any other index. Both are required, so if either is missing, its !!
 * throws when the object is built.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.UserInfo.CompetitionLeague

object RankedNameAdapter: b_2<CompetitionLeague> {
    val fieldNames = listOf("name", "rank")

    override fun b(reader: g_2, customScalarAdapters: q_2): CompetitionLeague {
        var name: String? = null
        var rank: Int? = null


        loop@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> name = d_2.a.b(reader, customScalarAdapters) as String
                1 -> rank = d_2.b.b(reader, customScalarAdapters) as Int
                else -> break@loop
            }
        }

        return CompetitionLeague(
            name = name!!,
            rank = rank!!
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: CompetitionLeague) {
        writer.W("name")
        d_2.a.a(writer, customScalarAdapters, value.name)

        writer.W("rank")
        d_2.b.a(writer, customScalarAdapters, value.rank)
    }

}
