/*
 * Defines a GraphQL mutation that cancels a squad invitation, identified by a squad id and a
 * receiver id, and returns a non-null String. a() writes both ids as variables, and equals,
 * hashCode and toString all use both fields.
 */
package app.graphql

import app.graphql.adapters.SquadInvitationCancelAdapter

class SquadInvitationCancelAndroidMutation(
    val squadPublicId: String,
    val receiverPublicId: String,
) : i9.y_2<SquadInvitationCancelAndroidMutation.Data> {
    override fun name(): String {
        return "SquadInvitationCancelAndroid"
    }

    override fun id(): String {
        return "b0b6f5832c62048a85d8cbdbabd8474123a1706f93cd3bf3941017d421d39d6b"
    }

    override fun b(): String {
        return "mutation SquadInvitationCancelAndroid(\$squadPublicId: String!, \$receiverPublicId: String!) { squadInvitationCancel(squadPublicId: \$squadPublicId, receiverPublicId: \$receiverPublicId) }"
    }

    override fun adapter(): i9.a0_2<Data> {
        return i9.d_2.c(SquadInvitationCancelAdapter, false)
    }

    /**
     * Both ids must match; an instance is always equal to itself.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is SquadInvitationCancelAndroidMutation && 
this.squadPublicId == other.squadPublicId && 
this.receiverPublicId == other.receiverPublicId)

    /**
     * Order matters: hashes 1 and 2 give 31*1+2=33, while swapped they give 31*2+1=63, so
     * exchanging the two ids normally changes the hash.
     */
    override fun hashCode(): Int {
        var result = squadPublicId.hashCode()
        result = 31 * result + receiverPublicId.hashCode()
        return result
    }

    override fun toString(): String =
        "SquadInvitationCancelAndroidMutation(squadPublicId=$squadPublicId, receiverPublicId=$receiverPublicId)"

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        // Each variable name is written before its value and must match the $ names declared in
        // b().
        writer.W("squadPublicId")
        i9.d_2.a.a(writer, customScalarAdapters, squadPublicId)
        writer.W("receiverPublicId")
        i9.d_2.a.a(writer, customScalarAdapters, receiverPublicId)
    }

    /**
     * Unlike PokeFriend's result, this field is non-null, so Data always carries a String.
     */
    data class Data(
        val squadInvitationCancel: String,
    ) : i9.b0_2.a_2
}
