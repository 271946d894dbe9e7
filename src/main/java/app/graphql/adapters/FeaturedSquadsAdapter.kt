/*
 * Converts the FeaturedSquads query data, a single featuredSquads list of FeaturedSquad entries,
 * between JSON and Data. fromJson and toJson wrap TypenameAndResultAdapter in the same Adapters
 * nesting, passing true as the flag in both directions.
 */
package app.graphql.adapters

import app.graphql.FeaturedSquadsQuery.Data
import java.io.IOException
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object FeaturedSquadsAdapter : Adapter<Data> {
    private val RESPONSE_NAMES =
        listOf("featuredSquads")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var featuredSquads: List<app.graphql.FeaturedSquadsQuery.FeaturedSquad?>? = null
        // Reading stops at the first index with no branch. There is no !! here, so if
        // featuredSquads never appears, Data receives null rather than failing.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> featuredSquads = Adapters.b(
                    Adapters.a(
                        Adapters.b(
                            Adapters.c(
                                TypenameAndResultAdapter, true
                            )
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            featuredSquads = featuredSquads
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        // The name is written even when value.featuredSquads is null; in that case the null is
        // handed to the wrapped adapter.
        writer.W("featuredSquads")
        Adapters.b(
            Adapters.a(
                Adapters.b(
                    Adapters.c(
                        TypenameAndResultAdapter, true
                    )
                )
            )
        ).toJson(writer, customScalarAdapters, value.featuredSquads)
    }
}
