/*
 * Describes a mutation that removes a user from a squad given both ids. a() writes the two
 * required variables, and SquadUserRemoveAdapter reads the single Boolean squadUserRemove result
 * into Data.
 */
package app.graphql

import app.graphql.adapters.SquadUserRemoveAdapter

data class RemoveSquadUserAndroidMutation(val squadId: String, val userId: String) : i9.y_2<RemoveSquadUserAndroidMutation.Data> {
    override fun id(): String {
        return "f995ab6eef4e60b92e6db01924275ee0ffbbf15bb4269a4d5d6bdc9c7adbf687"
    }
    override fun name(): String {
        return "RemoveSquadUserAndroid"
    }
    // GraphQL document of the operation
    override fun b(): String {
        return """
            mutation RemoveSquadUserAndroid(${'$'}squadId: ID!, ${'$'}userId: ID!) { squadUserRemove(squadId: ${'$'}squadId, userId: ${'$'}userId) }
        """.trimIndent()
    }

    // Writes the operation variables
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        // Each name is written before its value and must match an ID! variable in b(). Both values
        // are Strings, so swapping them still compiles but would send the wrong ids.
        writer.W("squadId")
        i9.d_2.a.a(writer, customScalarAdapters, squadId)
        writer.W("userId")
        i9.d_2.a.a(writer, customScalarAdapters, userId)
    }

    override fun adapter(): i9.a0_2<Data> {
        return i9.d_2.c(SquadUserRemoveAdapter, false)
    }

    /**
     * The only payload is a non-null Boolean; no squad or user data comes back.
     */
    data class Data(val squadUserRemove: Boolean) : i9.b0_2.a_2
}
