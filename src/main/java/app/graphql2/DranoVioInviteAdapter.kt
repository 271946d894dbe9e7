/*
 * Converts a drano vio invitation between JSON and DranoVioInvitationDetails. fromJson gathers
 * four fields, in any order, into nullable locals and builds the object after the loop. toJson
 * writes them back in RESPONSE_NAMES order, with nested objects going through TeamAdapter3 and the
 * sender adapter.
 */
package app.graphql2

import app.inputs.InvitationStatus
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.PublicProfileAdapter as SenderAdapter

object DranoVioInviteAdapter : Adapter<DranoVioInvitationDetails> {
    /**
     * Each name's position is the index selectName returns, so the when branches depend on this
     * order; "sender" is 2 and lands in branch 2.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "status",
        "dranoVio",
        "sender",
        "nbFriendsInChallenge"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DranoVioInvitationDetails {
        var status: InvitationStatus? = null
        var dranoVio: DranoVioInvitationDetails.DranoVio? = null
        var sender: DranoVioInvitationDetails.Sender? = null
        var nbFriendsInChallenge: Int? = null
        while (true) {
            // Any result outside 0 to 3 ends the loop. A null status string fails at
            // nextString()!! before safeValueOf runs.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> status = InvitationStatus.safeValueOf(
                    reader.nextString()!!
                )
                1 -> dranoVio = Adapters.obj(
                    TeamAdapter3, false
                )
                    .fromJson(reader, customScalarAdapters)
                2 -> sender = Adapters.obj(SenderAdapter, false).fromJson(reader, customScalarAdapters)
                3 -> nbFriendsInChallenge = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four fields are required, so a name that never appeared throws at its !! instead of
        // producing a partial object.
        return DranoVioInvitationDetails(
            status = status!!,
            dranoVio = dranoVio!!,
            sender = sender!!,
            nbFriendsInChallenge = nbFriendsInChallenge!!
        )
    }

    /**
     * Only name and value pairs are written, so the enclosing object must already be open; status
     * is written as its rawValue string.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DranoVioInvitationDetails
    ) {
        writer.name("status")
        writer.value(`value`.status.rawValue)
        writer.name("dranoVio")
        Adapters.obj(TeamAdapter3, false).toJson(writer,
            customScalarAdapters, `value`.dranoVio)
        writer.name("sender")
        Adapters.obj(SenderAdapter, false).toJson(writer, customScalarAdapters,
            `value`.sender)
        writer.name("nbFriendsInChallenge")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, `value`.nbFriendsInChallenge)
    }
}
