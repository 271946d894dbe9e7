/*
 * Describes a GraphQL mutation that passes an Int leagueId to the userLeague field and reads back
 * only that league's id, through an adapter built from UserLeagueAdapter.
 */
package app.graphql

import app.graphql.adapters.UserLeagueAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

class UpdateRegionAndroidMutation(
    val leagueId: Int
) : y_2<UpdateRegionAndroidMutation.Data> {

    companion object {
        const val OPERATION_ID = "7d9175187ad39e91a9d9e703a9eb2c2f6f023c6c99c5cf0684130e595b2f5575"
        val OPERATION_DOCUMENT =
            "mutation UpdateRegionAndroid(${'$'}leagueId: Int!) { userLeague(leagueId: ${'$'}leagueId) { id } }"

        const val OPERATION_NAME = "UpdateRegionAndroid"
    }


    override fun name() = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    @Suppress("HardCodedStringLiteral")
    override fun b(): String = OPERATION_DOCUMENT

    override fun equals(other: Any?): Boolean =
        this === other ||
                other is UpdateRegionAndroidMutation &&
                leagueId == other.leagueId

    override fun hashCode(): Int = leagueId.hashCode()

    override fun toString() = "UpdateRegionAndroidMutation(leagueId=$leagueId)"

    override fun adapter(): a0_2<Data> = d_2.c(UserLeagueAdapter, false)

    override fun a(writer: h_2, customScalarAdapters: q_2) {
        writer.W("leagueId")
        // Unlike the String variables in the other mutations, this Int goes through d_2.b rather
        // than d_2.a.
        d_2.b.a(writer, customScalarAdapters, leagueId)
    }

    /**
     * userLeague is nullable, so a reply without a league gives Data with null here. The returned
     * id is a String, even though leagueId was sent as an Int.
     */
    data class Data (
        val userLeague: UserLeague?
    ) : b0_2.a_2

    data class UserLeague(
        val id: String
    )
}
