/*
 * Reads and writes the join mutation's data, whose one optional field "dranoVioJoin" is handed to
 * TypenameWrapperAdapter4 in both directions.
 */
package app.graphql.adapters

import app.graphql.JoinDranoVioMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object DranoVioJoinAdapter : Adapter<JoinDranoVioMutation.Data> {
    val RESPONSE_NAMES = listOf("dranoVioJoin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinDranoVioMutation.Data {
        var dranoVioJoin: JoinDranoVioMutation.DranoVioJoin? = null
        while (true) {
            // Any selectName result other than 0 ends the loop, so the first unmatched result
            // finishes parsing with whatever has been read so far.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dranoVioJoin = Adapters.nullable(Adapters.obj(TypenameWrapperAdapter4, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // dranoVioJoin may still be null here, and Data accepts it without a check.
        return JoinDranoVioMutation.Data(
                dranoVioJoin = dranoVioJoin
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinDranoVioMutation.Data) {
        writer.name("dranoVioJoin")
        Adapters.nullable(Adapters.obj(TypenameWrapperAdapter4, true)).toJson(writer, customScalarAdapters, value.dranoVioJoin)
    }
}
