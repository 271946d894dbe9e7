/*
 * Converts RankingArchiveLight.CompetitionLeague, a required integer rank plus two optional
 * animation strings, to and from JSON. fromJson gathers the fields in any order through selectName
 * indexes, and toJson writes rank, demoteAnim and promoteAnim in that fixed order.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import i9.NullableStringAdapter
import m9.JsonReader
import m9.JsonWriter

object RankAnimAdapter : Adapter<RankingArchiveLight.CompetitionLeague> {
    val RESPONSE_NAMES = listOf("rank", "demoteAnim", "promoteAnim")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankingArchiveLight.CompetitionLeague {
        var rank: Int? = null
        var demoteAnim: String? = null
        var promoteAnim: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> demoteAnim = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> promoteAnim = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only rank is checked. A reply such as {"rank": 3} yields rank 3 with both animations
        // null, while one lacking rank throws NullPointerException at rank!!.
        return RankingArchiveLight.CompetitionLeague(
            rank = rank!!,
            demoteAnim = demoteAnim,
            promoteAnim = promoteAnim,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankingArchiveLight.CompetitionLeague) {
        val (rank, demoteAnim, promoteAnim) = value
        writer.W("rank")
        IntAdapter.toJson(writer, customScalarAdapters, rank)
        writer.W("demoteAnim")
        // A null demoteAnim is passed on to NullableStringAdapter unchanged, and no field is
        // skipped for being null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, demoteAnim)
        writer.W("promoteAnim")
        NullableStringAdapter.toJson(writer, customScalarAdapters, promoteAnim)
    }
}
