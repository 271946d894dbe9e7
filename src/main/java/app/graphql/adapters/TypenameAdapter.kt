/*
 * Converts DeclineDranoVioInvitationMutation.DranoVioInvitationDecline, whose JSON object holds
 * __typename alongside fragment fields that DranoVioInviteAdapter handles. Writing puts both into
 * one flat object. Reading takes two passes over that object: __typename is picked out first, then
 * the reader is rewound and the whole object is given to DranoVioInviteAdapter.
 */
package app.graphql.adapters

import app.graphql.DeclineDranoVioInvitationMutation
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql2.DranoVioInvitationDetails
import app.graphql2.DranoVioInviteAdapter

@Suppress("NAME_SHADOWING")
object TypenameAdapter : Adapter<DeclineDranoVioInvitationMutation.DranoVioInvitationDecline> {
    /**
     * Only __typename is read by name. The remaining keys belong to the fragment and are left for
     * DranoVioInviteAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeclineDranoVioInvitationMutation.DranoVioInvitationDecline) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are written into the same object after __typename, not nested
        // under a key of their own.
        DranoVioInviteAdapter.toJson(writer, customScalarAdapters, value.dranoVioInvitationDetails)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeclineDranoVioInvitationMutation.DranoVioInvitationDecline {
        var typename: String? = null
        var dranoVioInvitationDetails: DranoVioInvitationDetails? = null

        // Any key other than __typename ends this loop, so __typename is picked up only when it
        // comes before the other keys.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the start of the same object
        reader.rewind()
        // The result is kept as returned, with no null check, while __typename is required below.
        dranoVioInvitationDetails = DranoVioInviteAdapter.fromJson(reader, customScalarAdapters)

        return DeclineDranoVioInvitationMutation.DranoVioInvitationDecline(
            __typename = typename!!,
            dranoVioInvitationDetails = dranoVioInvitationDetails
        )
    }
}
