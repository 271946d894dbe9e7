package app.graphql.adapters

import app.graphql.RemoveUserFromDranoVioMutation
import app.graphql.api.Adapter2
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

object DranoVioUserRemoveAdapter : Adapter2<RemoveUserFromDranoVioMutation.RemoveUserFromDranoVioData> {
    val RESPONSE_NAMES = listOf("dranoVioUserRemove")

    /**
     * Decodes the mutation result, which is a single required Boolean.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveUserFromDranoVioMutation.RemoveUserFromDranoVioData {
        var dranoVioUserRemove: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dranoVioUserRemove = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If dranoVioUserRemove is missing, the !! throws. A present false is a valid
        // result and is not treated as absent.
        return RemoveUserFromDranoVioMutation.RemoveUserFromDranoVioData(
            dranoVioUserRemove = dranoVioUserRemove!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveUserFromDranoVioMutation.RemoveUserFromDranoVioData) {
        writer.name("dranoVioUserRemove")
        // Written with the same booleanAdapter that fromJson reads with.
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.dranoVioUserRemove)
    }
    
}
