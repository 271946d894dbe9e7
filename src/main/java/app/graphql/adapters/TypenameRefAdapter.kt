/*
 * Parses the result of the decline squad invitation mutation. It reads "__typename", rewinds the
 * reader and lets SquadInviteAdapter read the same object in full, and the two results form
 * SquadInvitationDecline. toJson writes the type name first, then the fragment's fields into the
 * same object.
 */
package app.graphql.adapters

import app.graphql.DeclineSquadInvitationMutation
import app.graphql2.SquadInviteAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypenameRefAdapter : Adapter<DeclineSquadInvitationMutation.SquadInvitationDecline> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeclineSquadInvitationMutation.SquadInvitationDecline {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment adapter reads the same object again from its start
        reader.rewind()
        // This call relies on the rewind above: without it, SquadInviteAdapter would start where
        // the first loop stopped rather than at the object's start.
        val squadInvitation = SquadInviteAdapter.fromJson(reader, customScalarAdapters)
        // A missing "__typename" makes this !! throw, but only after the fragment has already been
        // parsed.
        val __typename = typename!!
        return DeclineSquadInvitationMutation.SquadInvitationDecline(__typename, squadInvitation)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeclineSquadInvitationMutation.SquadInvitationDecline) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SquadInviteAdapter.responseNames
        // The fragment's fields follow "__typename" in the same JSON object, since no new object
        // is opened before them.
        SquadInviteAdapter.toJson(writer, customScalarAdapters, value.squadInvitationFrag)
    }
}
