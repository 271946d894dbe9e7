/*
 * Turns the decline mutation's response data into DeclineDranoVioInvitationData and back. fromJson
 * loops over the object's names and then requires its one field to have been set. toJson writes
 * that field under the same name, with the same adapter and flag.
 */
package app.graphql.adapters

import app.graphql.DeclineDranoVioInvitationMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * Root data adapter for DeclineDranoVioInvitationMutation, with one field handled by
 * TypenameAdapter.
 */
object ChallengeDeclineAdapter : Adapter<DeclineDranoVioInvitationMutation.DeclineDranoVioInvitationData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeclineDranoVioInvitationMutation.DeclineDranoVioInvitationData {
        // Remains null if dranoVioInvitationDecline is missing, and the !! in the return then
        // throws NullPointerException instead of building the data object.
        var dranoVioInvitationDecline: DeclineDranoVioInvitationMutation.DranoVioInvitationDecline? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dranoVioInvitationDecline = Adapters.withNullability<DeclineDranoVioInvitationMutation.DranoVioInvitationDecline>(TypenameAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DeclineDranoVioInvitationMutation.DeclineDranoVioInvitationData(
            dranoVioInvitationDecline = dranoVioInvitationDecline!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeclineDranoVioInvitationMutation.DeclineDranoVioInvitationData
    ) {
        writer.name("dranoVioInvitationDecline")
        // Uses the same TypenameAdapter and true flag as fromJson, so output and input go through
        // matching adapters.
        Adapters.withNullability<DeclineDranoVioInvitationMutation.DranoVioInvitationDecline>(TypenameAdapter, true).toJson(writer, customScalarAdapters, value.dranoVioInvitationDecline)
    }

    val RESPONSE_NAMES = listOf(
        "dranoVioInvitationDecline"
    )
}
