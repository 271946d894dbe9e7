/*
 * Decodes and encodes the top-level data of the AcceptDranoVioInvitation mutation, whose only
 * field is the accepted invitation object. Both directions pass that object to
 * TypenameFragmentAdapter, through Adapters.obj with its flag set to true, wrapped in nullable.
 */
package app.graphql.adapters

import app.graphql.AcceptDranoVioInvitationMutation.AcceptDranoVioInvitationData
import app.graphql.AcceptDranoVioInvitationMutation.DranoVioInvitationAccept
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * Top-level data for the accept mutation. A missing key and a JSON null both leave
 * dranoVioInvitationAccept null, so nothing here throws.
 */
object DranoVioInvitationAcceptAdapter : Adapter<AcceptDranoVioInvitationData> {
    /**
     * fromJson handles only index 0 of this list; any other index ends its loop.
     */
    val RESPONSE_NAMES =
        listOf(
            "dranoVioInvitationAccept",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AcceptDranoVioInvitationData {
        var dranoVioInvitationAccept: DranoVioInvitationAccept? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    dranoVioInvitationAccept = Adapters.nullable(Adapters.obj(TypenameFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AcceptDranoVioInvitationData(
            dranoVioInvitationAccept = dranoVioInvitationAccept,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AcceptDranoVioInvitationData,
    ) {
        writer.name("dranoVioInvitationAccept")
        // The key is always written, as JSON null when dranoVioInvitationAccept is null, and it
        // uses the same wrapper as fromJson.
        Adapters.nullable(Adapters.obj(TypenameFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.dranoVioInvitationAccept)
    }
}
