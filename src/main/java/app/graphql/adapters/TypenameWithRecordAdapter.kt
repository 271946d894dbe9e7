/*
 * Converts SquadInvitationAcceptAndroidMutation.SquadInvitationAccept by handling __typename
 * directly and delegating the rest to SquadInviteAdapter. Writing emits the typename and then
 * calls SquadInviteAdapter.toJson on squadInvitationFrag with the same writer. Reading loops over
 * __typename, calls reader.d(), and then calls SquadInviteAdapter.fromJson, so the fragment sees
 * the same object the typename loop saw.
 */
package app.graphql.adapters

import app.graphql.SquadInvitationAcceptAndroidMutation
import app.graphql2.SquadInviteAdapter

object TypenameWithRecordAdapter : i9.b_2<SquadInvitationAcceptAndroidMutation.SquadInvitationAccept> {
    val FIELD_NAMES = listOf<String>("__typename")

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        `value`: SquadInvitationAcceptAndroidMutation.SquadInvitationAccept,
    ) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        SquadInviteAdapter.toJson(writer, customScalarAdapters, value.squadInvitationFrag)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): SquadInvitationAcceptAndroidMutation.SquadInvitationAccept {
        var typename: String? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                // A null typename value fails this non-null String cast. A missing __typename key
                // instead leaves typename null, and that case throws at the !! below.
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // The fragment reads the same object again from its start.
        reader.d()
        val squadInvitationFrag = SquadInviteAdapter.fromJson(reader, customScalarAdapters)
        return SquadInvitationAcceptAndroidMutation.SquadInvitationAccept(
            __typename = typename!!,
            squadInvitationFrag = squadInvitationFrag
        )
    }
}
