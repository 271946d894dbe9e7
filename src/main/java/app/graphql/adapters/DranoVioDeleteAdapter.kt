/*
 * Reads and writes the data object of DeleteDranoVioMutation. fromJson collects the single boolean
 * in a loop over field names, and toJson writes that name and then the value.
 */
package app.graphql.adapters

import app.graphql.DeleteDranoVioMutation
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * Data of DeleteDranoVioMutation: one required boolean, "dranoVioDelete".
 */
object DranoVioDeleteAdapter : Adapter2<DeleteDranoVioMutation.Data> {
    /**
     * selectName returns the position of a name in this list, so the branch for 0 in fromJson
     * stands for "dranoVioDelete".
     */
    private val RESPONSE_NAMES = listOf("dranoVioDelete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDranoVioMutation.Data {
        var dranoVioDelete: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The same booleanAdapter is used in toJson, so reading and writing treat the
                // value alike.
                0 -> dranoVioDelete = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // An absent "dranoVioDelete" leaves the var null, and the !! throws a
        // NullPointerException.
        return DeleteDranoVioMutation.Data(
            dranoVioDelete = dranoVioDelete!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteDranoVioMutation.Data) {
        // The name has to be written before its value, because the value belongs to the entry that
        // name opens.
        writer.name("dranoVioDelete")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.dranoVioDelete)
    }
}
