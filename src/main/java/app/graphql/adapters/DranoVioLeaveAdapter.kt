package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.LeaveDranoVioMutation
import m9.JsonReader
import m9.JsonWriter

object DranoVioLeaveAdapter : Adapter<LeaveDranoVioMutation.Data> {

    /**
     * Any result other than 0 from selectName ends the loop; if dranoVioLeave was never
     * read, the !! below throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaveDranoVioMutation.Data {
        var dranoVioLeave: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dranoVioLeave = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean
                else -> break
            }
        }

        return LeaveDranoVioMutation.Data(
        dranoVioLeave!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaveDranoVioMutation.Data) {
        writer.name("dranoVioLeave")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.dranoVioLeave)
    }

    /**
     * Index 0 of this list is the branch that sets dranoVioLeave.
     */
    val RESPONSE_NAMES = listOf("dranoVioLeave")
}
