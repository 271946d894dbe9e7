/*
 * Decodes and encodes the result of the remove-user mutation, a single Boolean field named
 * dranoVioUserRemove. fromJson reads the field with booleanAdapter inside a name-matching loop and
 * wraps it in Data. toJson emits the same name and Boolean.
 */
package app.graphql.adapters

import app.graphql.RemoveUserFromDranoVioMutation
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object DranoVioUserRemoveAdapter : Adapter2<RemoveUserFromDranoVioMutation.Data> {
    val RESPONSE_NAMES = listOf("dranoVioUserRemove")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveUserFromDranoVioMutation.Data {
        var dranoVioUserRemove: Boolean? = null
        // The loop keeps reading while selectName returns 0, the index of the only listed name,
        // and any other return value ends it.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dranoVioUserRemove = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If dranoVioUserRemove is missing, the !! throws. A present false is a valid
        // result and is not treated as absent.
        return RemoveUserFromDranoVioMutation.Data(
            dranoVioUserRemove = dranoVioUserRemove!!
        )
    }
    
    /**
     * Only the field name and value are written. No object is opened or closed here, so the caller
     * must already be inside the enclosing JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveUserFromDranoVioMutation.Data) {
        writer.name("dranoVioUserRemove")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.dranoVioUserRemove)
    }
    
}
