/*
 * Reads and writes the Data root of JoinSquadWithReturnMutation, whose only field squadJoin is
 * handled by SquadJoinIdAdapter under the alias TypedCardsAdapter, wrapped as
 * d_2.b(d_2.c(TypedCardsAdapter, true)) for both reading and writing. The read loop dispatches on
 * reader.G0, stops on any result other than 0, and passes a missing squadJoin on as null.
 */
package app.graphql.adapters

import app.graphql.JoinSquadWithReturnMutation
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.adapters.SquadJoinIdAdapter as TypedCardsAdapter

object SquadJoinAdapter : b_2<JoinSquadWithReturnMutation.Data> {
    val FIELD_NAMES: List<String> =
        listOf(
            "squadJoin",
        )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2,
    ): JoinSquadWithReturnMutation.Data {
        var squadJoin: JoinSquadWithReturnMutation.SquadJoin? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> squadJoin = d_2.b(d_2.c(TypedCardsAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return JoinSquadWithReturnMutation.Data(
            squadJoin = squadJoin,
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: JoinSquadWithReturnMutation.Data,
    ) {
        writer.W("squadJoin")
        d_2.b(d_2.c(TypedCardsAdapter, true)).a(writer, customScalarAdapters, value.squadJoin)
    }
}
