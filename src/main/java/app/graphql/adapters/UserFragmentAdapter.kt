/*
 * Reads and writes the Received entries of GetDranoVioReceivedInvitationsQuery, each made of a
 * __typename string plus a dranoVioInvitationDetails part handled by DranoVioInviteAdapter.
 * fromJson scans the object once for __typename, then lets DranoVioInviteAdapter parse it again.
 * toJson writes __typename and then DranoVioInviteAdapter's output into the same writer.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.GetDranoVioReceivedInvitationsQuery
import app.graphql2.DranoVioInviteAdapter
import m9.JsonReader
import m9.JsonWriter

object UserFragmentAdapter : Adapter<GetDranoVioReceivedInvitationsQuery.Received> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDranoVioReceivedInvitationsQuery.Received {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // Rewinding lets DranoVioInviteAdapter parse this same object from its start,
        // since the loop above has already consumed __typename.
        reader.rewind()
        // userFragment is parsed before typename!! is evaluated in the constructor call, so a
        // response missing __typename fails only after DranoVioInviteAdapter has read the whole
        // object.
        val userFragment = DranoVioInviteAdapter.fromJson(reader, customScalarAdapters)
        return GetDranoVioReceivedInvitationsQuery.Received(
            typename!!,
                userFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDranoVioReceivedInvitationsQuery.Received) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        DranoVioInviteAdapter.toJson(writer, customScalarAdapters, value.dranoVioInvitationDetails)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
