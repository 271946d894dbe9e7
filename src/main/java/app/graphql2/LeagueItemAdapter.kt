/*
 * Reads and writes a RankingArchiveDetail Ranking, whose shape depends on its __typename. fromJson
 * first finds __typename. Then, for each of League, Leaderboard and CompetitionLeague, it asks
 * FragmentMatcher whether that type condition matches, and if so it rewinds and parses the same
 * object again with that fragment's adapter. toJson writes __typename and then the fields of every
 * fragment that is present.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import app.graphql.runtime.FragmentTypes as FragmentMatcher
import app.graphql2.RankingArchiveDetail.OnCompetitionLeague
import app.graphql2.RankingArchiveDetail.OnLeaderboard
import app.graphql2.RankingArchiveDetail.OnLeague
import app.graphql2.RankingArchiveDetail.Ranking

val LeagueItemAdapter = object : Adapter2<Ranking> {
    val fieldNames: List<String>
        get() = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ranking {
        var __typename: String? = null

        // Only a leading __typename is read: the loop stops at the first name that selectName does
        // not map to index 0.
        while (reader.selectName(fieldNames) == 0) __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

        if (__typename == null) throw IllegalStateException("__typename was not found")

        // Each matching inline fragment re-reads the same object from its start
        var onLeague: OnLeague? = null
        if (FragmentMatcher.typeCondition("League").matches(customScalarAdapters.typeCache.possibleTypes(), __typename, customScalarAdapters.typeCache)) {
            // The rewind is needed because the typename scan, or an earlier fragment read, has
            // already moved the reader past the object's fields.
            reader.rewind()
            onLeague = IdNameAdapter2.read(reader, customScalarAdapters)
        }

        var onLeaderboard: OnLeaderboard? = null
        if (FragmentMatcher.typeCondition("Leaderboard").matches(customScalarAdapters.typeCache.possibleTypes(), __typename, customScalarAdapters.typeCache)) {
            reader.rewind()
            onLeaderboard = TypenameResultAdapter2.fromJson(reader, customScalarAdapters)
        }

        var onCompetitionLeague: OnCompetitionLeague? = null
        if (FragmentMatcher.typeCondition("CompetitionLeague").matches(customScalarAdapters.typeCache.possibleTypes(), __typename, customScalarAdapters.typeCache)) {
            reader.rewind()
            onCompetitionLeague = RankAdapter.read(reader, customScalarAdapters)
        }

        // More than one fragment may match, and any fragment that did not match stays null.
        return Ranking(
            __typename = __typename,
            onLeague = onLeague,
            onLeaderboard = onLeaderboard,
            onCompetitionLeague = onCompetitionLeague,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ranking) {
        writer.name("__typename").let { Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename) }

        // Fragment fields go into the same JSON object as __typename, not under a name of their
        // own.
        value.onLeague?.let { onLeague -> IdNameAdapter2.write(writer, customScalarAdapters, onLeague) }
        value.onLeaderboard?.let { onLeaderboard -> TypenameResultAdapter2.toJson(writer, customScalarAdapters, onLeaderboard) }
        value.onCompetitionLeague?.let { onCompetitionLeague -> RankAdapter.write(writer, customScalarAdapters, onCompetitionLeague) }
    }
}
