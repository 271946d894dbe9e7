/*
 * Describes the RemoveUserFromDranoVio mutation: b() gives the document, id() a fixed id string,
 * a() handles both ID variables, and adapter() wraps DranoVioUserRemoveAdapter to build Data.
 */
package app.graphql

import app.graphql.adapters.DranoVioUserRemoveAdapter

data class RemoveUserFromDranoVioMutation(
        val dranoVioPublicId: String,
        val userId: String
) : i9.y_2<RemoveUserFromDranoVioMutation.Data> {

    override fun id(): String = "3e63681893529c143179b901c3b8768d8dfbd16320e3012972c234fa6e0ed24a"

    // Operation document
    override fun b(): String = "mutation RemoveUserFromDranoVio(${'$'}dranoVioPublicId: ID!, ${'$'}userId: ID!) { dranoVioUserRemove(dranoVioPublicId: ${'$'}dranoVioPublicId, userId: ${'$'}userId) }"

    override fun name(): String = "RemoveUserFromDranoVio"

    // Writes the operation variables
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        // These names must match $dranoVioPublicId and $userId in the document, declared ID! here
        // where the invitation mutation uses String!.
        writer.W("dranoVioPublicId")
        i9.d_2.a.a(writer, customScalarAdapters, dranoVioPublicId)
        writer.W("userId")
        i9.d_2.a.a(writer, customScalarAdapters, userId)
    }

    override fun adapter(): i9.a0_2<Data> = i9.d_2.c(DranoVioUserRemoveAdapter, false)

    /**
     * The result is a non-null Boolean scalar, so the document selects no subfields.
     */
    data class Data(

            val dranoVioUserRemove: Boolean

            ) : i9.b0_2.a_2
}
