/*
 * Reads and writes JoinPublicSquadMutation.JoinPublicSquadData, whose single optional field
 * squadPublicJoin is handled by ChallengeTypenameAdapter inside i9.d_2.c and i9.d_2.b.
 */
package app.graphql.adapters

import app.graphql.JoinPublicSquadMutation

@Suppress("Unused")
object SquadPublicJoinDataAdapter :
    i9.b_2<app.graphql.JoinPublicSquadMutation.JoinPublicSquadData> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): app.graphql.JoinPublicSquadMutation.JoinPublicSquadData {
        var _squadPublicJoin: app.graphql.JoinPublicSquadMutation.SquadPublicJoin? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _squadPublicJoin =
                    i9.d_2.b(i9.d_2.c(ChallengeTypenameAdapter, true))
                        .b(reader, customScalarAdapters) as app.graphql.JoinPublicSquadMutation.SquadPublicJoin?
                else -> break
            }
        }
        // There is no assertion here. If the loop ends without result 0, squadPublicJoin is null
        // in the returned data, and a later call to a writes the field name with that null value.
        return JoinPublicSquadMutation.JoinPublicSquadData(squadPublicJoin = _squadPublicJoin)
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: app.graphql.JoinPublicSquadMutation.JoinPublicSquadData
    ) {
        writer.W("squadPublicJoin")
        i9.d_2.b(i9.d_2.c(ChallengeTypenameAdapter, true))
            .a(writer, customScalarAdapters, value.squadPublicJoin)
    }

    val RESPONSE_NAMES: List<String> = listOf("squadPublicJoin")
}
