/*
 * Writes the public squads ranking query's variables, publicId, page, nb and order, as JSON
 * fields, and reading them always throws UnsupportedOperationException.
 */
package app.graphql.adapters

import app.graphql.FetchPublicSquadsRankingUsersAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PageRequestAdapter : Adapter<FetchPublicSquadsRankingUsersAndroidQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPublicSquadsRankingUsersAndroidQuery {
        throw UnsupportedOperationException()
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchPublicSquadsRankingUsersAndroidQuery) {
        writer.name("publicId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId)

        writer.name("page")
        // page and nb go through IntAdapter, so both are plain non-null integers with no Optional
        // handling.
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.page)
        writer.name("nb")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.nb)
        writer.name("order")
        // order is written as its rawValue string.
        writer.value(value.order.rawValue)

    }
}
