/*
 * Converts the squadInvitationCreate result of the squad invitation mutation, combining the
 * object's __typename with an invitation fragment parsed by SquadInviteAdapter. fromJson reads
 * __typename, calls reader.rewind(), then lets SquadInviteAdapter parse the same object. toJson
 * mirrors this by writing __typename first and passing squadInvitationFrag to
 * SquadInviteAdapter.toResponse.
 */
package app.graphql.adapters

import app.graphql.SquadInvitationCreateAndroidMutation
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql2.SquadInviteAdapter
import m9.JsonReader
import m9.JsonWriter

object TypenameWithPlayerAdapter : Adapter2<SquadInvitationCreateAndroidMutation.SquadInvitationCreate> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadInvitationCreateAndroidMutation.SquadInvitationCreate {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The order matters: the typename loop runs first, then rewind(), and only then is
        // SquadInviteAdapter called, so the fragment reads the object again rather than whatever
        // follows the loop's stopping point.
        reader.rewind()
        var squadInvitationFrag = SquadInviteAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws NullPointerException if __typename was absent, even when the fragment
        // parsed successfully.
        return SquadInvitationCreateAndroidMutation.SquadInvitationCreate(
            __typename = typename!!,
            squadInvitationFrag = squadInvitationFrag
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadInvitationCreateAndroidMutation.SquadInvitationCreate) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        // SquadInviteAdapter.toResponse writes into the object the caller opened, after
        // __typename, because no beginObject is called here.
        SquadInviteAdapter.toResponse(writer, customScalarAdapters, value.squadInvitationFrag)
    }
    
}
