/*
 * Parses and writes CancelDranoVioInvitationMutation.Data, which wraps one non-null string,
 * dranoVioInvitationCancel, using Adapters.StringAdapter both ways.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.CancelDranoVioInvitationMutation
import m9.JsonReader
import m9.JsonWriter

object DranoVioInvitationCancelAdapter : Adapter<CancelDranoVioInvitationMutation.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelDranoVioInvitationMutation.Data {
        var dranoVioInvitationCancel: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only index 0 assigns the field, and any other selectName result exits the loop.
                // If the key never appeared, the variable stays null and the !! in the constructor
                // call throws.
                0 -> dranoVioInvitationCancel = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }

        return CancelDranoVioInvitationMutation.Data(
        dranoVioInvitationCancel!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelDranoVioInvitationMutation.Data) {
        writer.name("dranoVioInvitationCancel")
        // Only the name/value pair is written, so the enclosing object must be opened and closed
        // by the caller.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.dranoVioInvitationCancel)
    }

    val RESPONSE_NAMES = listOf("dranoVioInvitationCancel")
}
