/*
 * Reads and writes the CreateSquadData result of CreateSquadMutation, whose only field squadCreate
 * goes through TypenameWrapperAdapter, wrapped as d_2.b(d_2.c(TypenameWrapperAdapter, true)) on
 * both paths. The read loop keeps the last squadCreate seen and stops on any other reader.G0
 * result; a missing key leaves squadCreate null without an error.
 */
package app.graphql.adapters

import app.graphql.CreateSquadMutation
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object SquadCreateMutationAdapter : b_2<CreateSquadMutation.CreateSquadData> {
    val FIELD_NAMES: List<String> =
        listOf(
            "squadCreate",
        )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2,
    ): CreateSquadMutation.CreateSquadData {
        var squadCreate: CreateSquadMutation.SquadCreate? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> squadCreate = d_2.b(d_2.c(TypenameWrapperAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateSquadMutation.CreateSquadData(
            squadCreate = squadCreate,
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: CreateSquadMutation.CreateSquadData,
    ) {
        writer.W("squadCreate")
        d_2.b(d_2.c(TypenameWrapperAdapter, true)).a(writer, customScalarAdapters, value.squadCreate)
    }
}
