/*
 * Converts UpdateSquadNameAndroidMutation.Data to and from its single squadUpdate field. The
 * nested object goes through PublicIdNameAdapter, wrapped by i9.d_2.c with false and then by
 * i9.d_2.b. Writing and reading use the same wrapper chain.
 */
package app.graphql.adapters

import app.graphql.UpdateSquadNameAndroidMutation

object SquadUpdateAdapter2 : i9.b_2<UpdateSquadNameAndroidMutation.Data> {
    val FIELD_NAMES = listOf<String>("squadUpdate")

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        `value`: UpdateSquadNameAndroidMutation.Data,
    ) {
        writer.W("squadUpdate")
        i9.d_2.b(i9.d_2.c(PublicIdNameAdapter, false)).a(writer, customScalarAdapters,
                value.squadUpdate)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): UpdateSquadNameAndroidMutation.Data {
        var squadUpdate: UpdateSquadNameAndroidMutation.SquadUpdate? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                // Only G0 result 0 is handled, and any other result ends the loop. If squadUpdate
                // never matches, it stays null in the returned Data.
                0 -> squadUpdate = i9.d_2.b(i9.d_2.c(PublicIdNameAdapter, false)).b(reader,
                        customScalarAdapters) as UpdateSquadNameAndroidMutation.SquadUpdate?
                else -> break
            }
        }
        return UpdateSquadNameAndroidMutation.Data(
            squadUpdate = squadUpdate
        )
    }
}
