/*
 * Serializes and parses SquadLightInfoAndroidQuery.Data, whose one field "squad" is a nullable
 * object handled by TypenameOnlyAdapter. That adapter is passed to d_2.c with true in both
 * directions.
 */
package app.graphql.adapters

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.SquadLightInfoAndroidQuery

object SquadMembersAdapter : b_2<SquadLightInfoAndroidQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("squad")
    
    override fun a(writer: h_2, customScalarAdapters: q_2, value: SquadLightInfoAndroidQuery.Data) {
        writer.W("squad")
        d_2.b(d_2.c(TypenameOnlyAdapter, true)).a(writer, customScalarAdapters, value.squad)
    }
    override fun b(reader: g_2, customScalarAdapters: q_2): SquadLightInfoAndroidQuery.Data {
        var _squad: SquadLightInfoAndroidQuery.Squad? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _squad = d_2.b(d_2.c(TypenameOnlyAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "squad" leaves _squad null and gives Data a null squad, with no exception.
        return SquadLightInfoAndroidQuery.Data(_squad)
    }
}
