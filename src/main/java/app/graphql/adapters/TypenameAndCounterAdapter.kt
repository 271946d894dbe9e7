/*
 * Builds RegionGamesQuery.LeagueGamesAvailable from one object read in two passes. b loops on G0
 * to take __typename, then calls reader.d and passes the same reader to MatchAdapter.fromJson for
 * regionGame. a writes __typename, then lets MatchAdapter.toJson add regionGame's fields to the
 * same writer.
 */
package app.graphql.adapters

import app.graphql.RegionGamesQuery
import app.graphql2.MatchAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

/**
 * LorroLixAvailable is __typename plus the MatchAdapter fields, all in one JSON object.
 */
internal object TypenameAndCounterAdapter : b_2<RegionGamesQuery.LeagueGamesAvailable> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: g_2, customScalarAdapters: q_2): RegionGamesQuery.LeagueGamesAvailable {
      var typename: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the object from its start
        reader.d()
        val regionGame = MatchAdapter.fromJson(reader, customScalarAdapters)
      // The !! on typename is checked after fromJson returns. A response without __typename
      // therefore fails only once the whole match has been read.
      return RegionGamesQuery.LeagueGamesAvailable(
        __typename = typename!!,
        regionGame = regionGame
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: RegionGamesQuery.LeagueGamesAvailable) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        MatchAdapter.FIELD_NAMES
        MatchAdapter.toJson(writer, customScalarAdapters, value.regionGame)
    }
}
