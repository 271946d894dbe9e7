/*
 * Maps the JSON object holding betCancel to DeleteBetMutation.Data and back, using the non-null
 * Adapters.BooleanAdapter both ways.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.DeleteBetMutation
import m9.JsonReader
import m9.JsonWriter

object BetCancelAdapter : Adapter<DeleteBetMutation.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteBetMutation.Data {
        var betCancel: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is the position of "betCancel" in RESPONSE_NAMES, and any other result
                // ends the loop. If betCancel was never set, the !! below throws
                // NullPointerException.
                0 -> betCancel = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean
                else -> break
            }
        }

        return DeleteBetMutation.Data(
                betCancel = betCancel!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteBetMutation.Data) {
        writer.name("betCancel")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.betCancel)
    }

    val RESPONSE_NAMES = listOf("betCancel")
}
