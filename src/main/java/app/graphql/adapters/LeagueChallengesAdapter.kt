/*
 * Maps the RegionGames query data to and from JSON: leagueGamesAvailable is read through
 * TypenameAndCounterAdapter, and tormeFen through ChannelEventAdapter. Neither field is forced
 * with !!, so a response missing either one still builds Data with null in its place. toJson
 * writes both names in the same order each time, nesting the element adapters as fromJson does.
 */
package app.graphql.adapters

import app.graphql.RegionGamesQuery.Data
import java.io.IOException
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object LeagueChallengesAdapter : Adapter<Data> {
    private val RESPONSE_NAMES =
        listOf("leagueGamesAvailable", "tormeFen")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // Typed as a nullable list of nullable entries, so callers must cope with both a null list
        // and null items inside it.
        var leagueGamesAvailable: List<app.graphql.RegionGamesQuery.LeagueGamesAvailable?>? = null
        // The element type is RegionGamesQuery.DranoVio, a different nested class from
        // GetTormeFenQuery.DranoVio, so values from the two queries are not interchangeable.
        var tormeFen: List<app.graphql.RegionGamesQuery.DranoVio?>? = null
        // Each pass reads one field; the first index with no branch ends the loop, and a repeated
        // field replaces its earlier value.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                // Branch 0 is "leagueGamesAvailable" and 1 is "tormeFen", following
                // RESPONSE_NAMES. Reordering that list means renumbering these branches.
                0 -> leagueGamesAvailable = Adapters.b(
                    Adapters.a(
                        Adapters.b(
                            Adapters.c(
                                TypenameAndCounterAdapter, true
                            )
                        )
                    )
                ).fromJson(reader, customScalarAdapters)

                // tormeFen here holds ChannelEvent items, not the TypeAndRecord items of
                // the private challenges query.
                1 -> tormeFen = Adapters.b(
                    Adapters.a(
                        Adapters.b(
                            Adapters.c(
                                ChannelEventAdapter, false
                            )
                        )
                    )
                ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return Data(
            leagueGamesAvailable = leagueGamesAvailable,
            tormeFen = tormeFen
        )
    }

    /**
     * Must stay in step with fromJson: the flags passed to Adapters.c (true for
     * TypenameAndCounterAdapter, false for ChannelEventAdapter) and the nesting depth are the same
     * in both directions.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.W("leagueGamesAvailable")
        Adapters.b(
            Adapters.a(
                Adapters.b(
                    Adapters.c(
                        TypenameAndCounterAdapter, true
                    )
                )
            )
        ).toJson(writer, customScalarAdapters, value.leagueGamesAvailable)

        // tormeFen is written after leagueGamesAvailable, and it is written even when it is null.
        writer.W("tormeFen")
        Adapters.b(
            Adapters.a(
                Adapters.b(
                    Adapters.c(
                        ChannelEventAdapter, false
                    )
                )
            )
        ).toJson(writer, customScalarAdapters, value.tormeFen)
    }
}
