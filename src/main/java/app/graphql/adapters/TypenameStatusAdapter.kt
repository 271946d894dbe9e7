/*
 * Handles SquadSearchAndroidQuery.SquadSearch as a __typename plus squadLight, the latter handled
 * by CommunityAdapter. a passes __typename through i9.d_2.a, then squadLight with the same writer
 * to CommunityAdapter.toJson; b reads __typename in its loop, calls reader.d(), then lets
 * CommunityAdapter.fromJson build squadLight from the same reader.
 */
package app.graphql.adapters

import app.graphql.SquadSearchAndroidQuery
import app.graphql2.CommunityAdapter

object TypenameStatusAdapter : i9.b_2<SquadSearchAndroidQuery.SquadSearch> {
    val responseNames = listOf(
        "__typename",
    )

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: SquadSearchAndroidQuery.SquadSearch
    ) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        CommunityAdapter.RESPONSE_NAMES
        CommunityAdapter.toJson(writer, customScalarAdapters, value.squadLight)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): SquadSearchAndroidQuery.SquadSearch {

        var typename: String? = null
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.d()
        val squadLight = CommunityAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename throws NullPointerException through !!; squadLight is used as
        // returned.
        return SquadSearchAndroidQuery.SquadSearch(
            __typename = typename!!,
            squadLight = squadLight
        )
    }
}
