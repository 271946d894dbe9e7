/*
 * Builds FeaturedSquadsQuery.FeaturedSquad from one object read in two passes. b loops on G0 for
 * __typename, calls reader.d, then passes the same reader to CommunityAdapter.fromJson for
 * squadLight. a writes __typename and then lets CommunityAdapter.toJson append squadLight's
 * fields.
 */
package app.graphql.adapters

import app.graphql.FeaturedSquadsQuery
import app.graphql2.CommunityAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object TypenameAndResultAdapter : b_2<FeaturedSquadsQuery.FeaturedSquad> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: g_2, customScalarAdapters: q_2): FeaturedSquadsQuery.FeaturedSquad {
      var typename: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the object from its start
        reader.d()
        val squadLight = CommunityAdapter.fromJson(reader, customScalarAdapters)
      // The !! on typename is evaluated after fromJson returns, so a missing __typename fails only
      // after squadLight is read.
      return FeaturedSquadsQuery.FeaturedSquad(
        __typename = typename!!,
        squadLight = squadLight
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FeaturedSquadsQuery.FeaturedSquad) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        CommunityAdapter.RESPONSE_NAMES
        CommunityAdapter.toJson(writer, customScalarAdapters, value.squadLight)
    }
}
