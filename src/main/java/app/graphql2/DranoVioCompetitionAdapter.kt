/*
 * Converts PublicSquad.PublicUser to and from g_2 and h_2. b collects __typename and then gives
 * the same object to SquadMemberAdapter.read for the container. a writes __typename first and then
 * lets SquadMemberAdapter.write emit the container.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

public object DranoVioCompetitionAdapter : b_2<PublicSquad.PublicUser> {
    val TYPENAME_FIELD: List<String> = listOf("__typename")

    public override fun b(reader: g_2, customScalarAdapters: q_2):
            PublicSquad.PublicUser {
        var typename: String? = null
        while(true) {
            // Only a result of 0 stores the typename; any other value stops the loop.
            when(reader.G0(TYPENAME_FIELD)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.d()
        val container = SquadMemberAdapter.read(reader, customScalarAdapters)
        // typename!! throws when no __typename key was met during the loop.
        return PublicSquad.PublicUser(

            __typename = typename!!,

            userPublicSquadContainer = container
        )
    }

    public override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        `value`: PublicSquad.PublicUser,
    ) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        // The container follows __typename, the same order in which b reads them.
        SquadMemberAdapter.write(writer, customScalarAdapters, value.userPublicSquadContainer)
    }
}
