/*
 * Defines the PokeFriendAndroid GraphQL mutation, which sends one friendId and returns a nullable
 * Boolean. a() writes that id as the only variable, and equality and hashing depend on friendId
 * alone.
 */
package app.graphql

import app.graphql.adapters.PokeFriendAdapter

class PokeFriendAndroidMutation(
    val friendId: String,
) : i9.y_2<PokeFriendAndroidMutation.Data> {
    override fun name(): String {
        return "PokeFriendAndroid"
    }

    override fun id(): String {
        return "b77b790e2a9ba44555123788eb6c4e652684955de0c76d8823ed1ac33319ec0e"
    }

    override fun b(): String {
        return "mutation PokeFriendAndroid(\$friendId: ID!) { pokeFriend(friendId: \$friendId) }"
    }

    override fun adapter(): i9.a0_2<Data> {
        return i9.d_2.c(PokeFriendAdapter, false)
    }

    /**
     * Two mutations for the same friendId are equal, matching hashCode.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is PokeFriendAndroidMutation && 
        this.friendId == other.friendId)

    override fun hashCode(): Int = friendId.hashCode()

    override fun toString(): String = "PokeFriendAndroidMutation(friendId=$friendId)"

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        // The name written here must match $friendId in b(), and it is written before its value.
        writer.W("friendId")
        i9.d_2.a.a(writer, customScalarAdapters, friendId)
    }

    data class Data(
        val pokeFriend: Boolean?,
    ) : i9.b0_2.a_2
}
