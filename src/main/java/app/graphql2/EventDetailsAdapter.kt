/*
 * Reads a polymorphic Ranking in two stages. It first scans for __typename, then, for each of four
 * type conditions the name satisfies, rewinds and reads the same object again through that
 * fragment's adapter; fragments that don't match stay null. Writing emits __typename, then each
 * fragment that is present, in the same order.
 */
package app.graphql2

import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import app.graphql.runtime.FragmentTypes as TypeConditions
import i9.d_2.stringAdapter

object EventDetailsAdapter : Adapter2<Ranking.Ranking> {

    val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ranking.Ranking {
        var __typename: String? = null

        // The loop stops at the first result other than 0, so this pass takes only __typename.
        loop@while(true) {
            when(reader.selectName(fieldNames)) {
                0 -> __typename = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // With no type name no condition can be tested, so reading fails with
        // IllegalStateException.
        if(__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        val schema = customScalarAdapters.schema

        // Each condition is tested on its own, not as an else-if chain. A name that satisfies two
        // conditions fills two fields, each from a full re-read of the object.
        val onLeagueConditionMatches = TypeConditions.matches(TypeConditions.typeCondition("League"), schema.possibleTypes(), __typename, schema)
        val onLeague = if (onLeagueConditionMatches) {
            // rewind moves the reader back to the start of the object. Without it the fragment
            // read would begin where the typename scan stopped.
            reader.rewind()
            IdNameAdapter4.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val onGameEventConditionMatches = TypeConditions.matches(TypeConditions.typeCondition("GameEvent"), schema.possibleTypes(), __typename, schema)
        val onGameEvent = if (onGameEventConditionMatches) {
            reader.rewind()
            IdNameAdapter3.readIdName(reader, customScalarAdapters)
        } else {
            null
        }
        val onLeaderboardConditionMatches = TypeConditions.matches(TypeConditions.typeCondition("Leaderboard"), schema.possibleTypes(), __typename, schema)
        val onLeaderboard = if (onLeaderboardConditionMatches) {
            reader.rewind()
            AssetSummaryAdapter.readFrom(reader, customScalarAdapters)
        } else {
            null
        }
        val onCompetitionLeagueConditionMatches = TypeConditions.matches(TypeConditions.typeCondition("CompetitionLeague"), schema.possibleTypes(), __typename, schema)
        val onCompetitionLeague = if (onCompetitionLeagueConditionMatches) {
            reader.rewind()
            IdFragmentAdapter.b(reader, customScalarAdapters)
        } else {
            null
        }
        return Ranking.Ranking(
            __typename = __typename!!,
            onLeague = onLeague,
            onGameEvent = onGameEvent,
            onLeaderboard = onLeaderboard,
            onCompetitionLeague = onCompetitionLeague
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ranking.Ranking) {
        writer.name("__typename")
        stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written before a fragment, so its output goes straight into this object after
        // __typename. A null fragment adds nothing.
        value.onLeague?.let {
            IdNameAdapter4.toJson(writer, customScalarAdapters, it)
        }
        value.onGameEvent?.let {
            IdNameAdapter3.writeIdName(writer, customScalarAdapters, it)
        }
        value.onLeaderboard?.let {
            AssetSummaryAdapter.writeTo(writer, customScalarAdapters, it)
        }
        value.onCompetitionLeague?.let {
            IdFragmentAdapter.a(writer, customScalarAdapters, it)
        }
    }

}
