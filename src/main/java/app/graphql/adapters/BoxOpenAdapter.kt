/*
 * Converts the box-open mutation's data between JSON and BoxOpenMutation.Data, handing the single
 * "boxOpen" object to StatusItemsAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql.BoxOpenMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object BoxOpenAdapter : Adapter<BoxOpenMutation.Data> {
    val RESPONSE_NAMES = listOf("boxOpen")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoxOpenMutation.Data {
        var boxOpen: BoxOpenMutation.BoxOpen? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> boxOpen = Adapters.obj(StatusItemsAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The field is required: if the loop ends without seeing "boxOpen", the !! throws
        // NullPointerException instead of returning partial data.
        return BoxOpenMutation.Data(boxOpen!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoxOpenMutation.Data) {
        writer.name("boxOpen")
        Adapters.obj(StatusItemsAdapter, false).toJson(writer, customScalarAdapters, value.boxOpen)
    }
}
