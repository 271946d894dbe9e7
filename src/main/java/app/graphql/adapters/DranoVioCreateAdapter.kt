/*
 * Converts the create mutation's data, a single optional "dranoVioCreate" object, between JSON and
 * CreateDranoVioData, with PublicIdAdapter4 handling the inner object.
 */
package app.graphql.adapters

import app.graphql.CreateDranoVioMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object DranoVioCreateAdapter : Adapter<CreateDranoVioMutation.CreateDranoVioData> {
    val RESPONSE_NAMES = listOf("dranoVioCreate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateDranoVioMutation.CreateDranoVioData {
        // Stays null if the key is absent or null, which is a valid result here because no !!
        // check follows.
        var dranoVioCreate: CreateDranoVioMutation.DranoVio? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dranoVioCreate = Adapters.nullable(Adapters.obj(PublicIdAdapter4, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateDranoVioMutation.CreateDranoVioData(
                dranoVioCreate = dranoVioCreate
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateDranoVioMutation.CreateDranoVioData) {
        // The key is written unconditionally, and a null dranoVioCreate goes to the nullable
        // wrapper rather than being skipped.
        writer.name("dranoVioCreate")
        Adapters.nullable(Adapters.obj(PublicIdAdapter4, false)).toJson(writer, customScalarAdapters, value.dranoVioCreate)

    }
}
