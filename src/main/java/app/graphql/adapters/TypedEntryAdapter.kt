/*
 * Handles DefaultTormeFenQuery.DranoVioCompetition, which pairs __typename with a defaultChallenge
 * handled by SeasonAdapter. b reads __typename, calls reader.d(), and then passes the same reader
 * to SeasonAdapter.fromReader. a writes __typename and then hands the same writer to
 * SeasonAdapter.writeTo.
 */
package app.graphql.adapters

import app.graphql.DefaultTormeFenQuery
import app.graphql2.SeasonAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

public object TypedEntryAdapter: b_2<DefaultTormeFenQuery.DranoVioCompetition> {
    val RESPONSE_NAMES = listOf( "__typename" )

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: DefaultTormeFenQuery.DranoVioCompetition
    ) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        SeasonAdapter.writeTo(writer, customScalarAdapters, value.defaultChallenge)
    }

    override fun b(reader: g_2, customScalarAdapters: q_2): DefaultTormeFenQuery.DranoVioCompetition {
        var typename: String? = null
        
        while (true) {
            when (reader!!.G0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // SeasonAdapter receives the reader only after the __typename loop and this d() call.
        // Moving either step changes what it is given.
        reader!!.d()
        val fragment2 = SeasonAdapter.fromReader(reader, customScalarAdapters)

        // typename!! throws NullPointerException if __typename was never read.
        return DefaultTormeFenQuery.DranoVioCompetition(
            __typename = typename!!, 
            defaultChallenge = fragment2)
    }
}
