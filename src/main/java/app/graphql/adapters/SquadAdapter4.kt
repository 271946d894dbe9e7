/*
 * Handles FetchPublicSquadsUsersAndroidQuery.Data, which holds one nullable "squad" object whose
 * fields PublicUsersAdapter2 handles. a and b must keep the same wrapper chain around that
 * adapter.
 */
package app.graphql.adapters

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.FetchPublicSquadsUsersAndroidQuery

object SquadAdapter4 : b_2<FetchPublicSquadsUsersAndroidQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("squad")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FetchPublicSquadsUsersAndroidQuery.Data) {
        writer.W("squad")
        d_2.b(d_2.c(PublicUsersAdapter2, false)).a(writer, customScalarAdapters, value.squad)
    }
    override fun b(reader: g_2, customScalarAdapters: q_2): FetchPublicSquadsUsersAndroidQuery.Data {
        var _squad: FetchPublicSquadsUsersAndroidQuery.Squad? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _squad = d_2.b(d_2.c(PublicUsersAdapter2, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // squad is optional. If the field is absent, Data is built with null and nothing is
        // thrown.
        return FetchPublicSquadsUsersAndroidQuery.Data(_squad)
    }
}
