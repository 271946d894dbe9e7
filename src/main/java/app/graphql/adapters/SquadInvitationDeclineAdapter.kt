/*
 * Maps the squadInvitationDecline mutation result to and from
 * DeclineSquadInvitationMutation.DeclineSquadInvitationData. The single field is a required object
 * handled by the adapter imported as OpenStateAdapter. write and read pass the same obj arguments,
 * so JSON produced by write has the shape read expects.
 */
package app.graphql.adapters

import i9.CustomScalarAdapters
import i9.Adapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql.DeclineSquadInvitationMutation
import app.graphql.adapters.TypenameRefAdapter as OpenStateAdapter

object SquadInvitationDeclineAdapter : Adapter<DeclineSquadInvitationMutation.DeclineSquadInvitationData> {
    val RESPONSE_NAMES = listOf("squadInvitationDecline")
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeclineSquadInvitationMutation.DeclineSquadInvitationData) {
        writer.name("squadInvitationDecline")
        Adapters.obj(OpenStateAdapter, true).write(writer, customScalarAdapters, value.squadInvitationDecline)
    }
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeclineSquadInvitationMutation.DeclineSquadInvitationData {
        var squadInvitationDecline: DeclineSquadInvitationMutation.SquadInvitationDecline? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No nullable wrapper surrounds obj here, unlike in several sibling adapters,
                // because the field is required.
                0 -> squadInvitationDecline = Adapters.obj(OpenStateAdapter, true).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appeared, squadInvitationDecline is still null and the !! throws
        // NullPointerException.
        return DeclineSquadInvitationMutation.DeclineSquadInvitationData(
                squadInvitationDecline = squadInvitationDecline!!
        )
    }
}
