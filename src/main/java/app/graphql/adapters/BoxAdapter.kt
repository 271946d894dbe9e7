/*
 * Reads and writes the data object of the box details query, whose only field is box. fromJson
 * loops over field names, fills box through TypenameAdapter3 wrapped by objectAdapter and
 * nullableAdapter, then returns Data. toJson writes the field back under the same name with the
 * same adapter chain.
 */
package app.graphql.adapters

import app.graphql.BoxDetailsQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object BoxAdapter : Adapter2<BoxDetailsQuery.Data> {
    val RESPONSE_NAMES = listOf("box")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoxDetailsQuery.Data {
        var box: BoxDetailsQuery.Box? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> box = Adapters.nullableAdapter(Adapters.objectAdapter(TypenameAdapter3, presentFields = true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // box gets no !! because Data accepts a null box, so a response without the box key yields
        // Data(box = null) instead of an exception.
        return BoxDetailsQuery.Data(
            box = box
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoxDetailsQuery.Data) {
        writer.name("box")
        Adapters.nullableAdapter(Adapters.objectAdapter(TypenameAdapter3, presentFields = true)).toJson(writer, customScalarAdapters, value.box)
    }
    
}
