/*
 * Writes the variables of RankingAndroidQuery as JSON names and values in the fixed order type,
 * id, limit, start. type goes out as its rawValue rather than through an adapter.
 */
package app.graphql.adapters

import app.graphql.RankingAndroidQuery
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonWriter

object InputObjectAdapter {

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankingAndroidQuery) {
        writer.name("type")
        writer.value(value.type.rawValue)
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("limit")
        // Writes the limit, then the name of the following "start" field
        AdapterUtils.writeOptional(value.limit, Adapters.IntAdapter, writer, customScalarAdapters, "start")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.start)
    }
}
