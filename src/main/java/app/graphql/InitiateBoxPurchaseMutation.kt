/*
 * Describes a mutation that takes a box id and returns the server's boxPurchaseInitiated result as
 * a single Boolean in Data. a() writes the boxId variable, and adapter() reads the reply with
 * BoxPurchaseAdapter2.
 */
package app.graphql

import app.graphql.adapters.BoxPurchaseAdapter2

data class InitiateBoxPurchaseMutation(val boxId: String) : i9.y_2<InitiateBoxPurchaseMutation.Data> {
    override fun id(): String {
        return "da15467d530452e8b7c8aa9d47e908bdb726a14a504d1ec705152790a99a777e"
    }
    override fun name(): String {
        return "InitiateBoxPurchase"
    }
    // GraphQL document of the operation
    override fun b(): String {
        return """
            mutation InitiateBoxPurchase(${'$'}boxId: ID!) { boxPurchaseInitiated(boxId: ${'$'}boxId) }
        """.trimIndent()
    }

    // Writes the operation variables
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        // The name must match the $boxId variable declared as ID! in b().
        writer.W("boxId")
        i9.d_2.a.a(writer, customScalarAdapters, boxId)
    }

    override fun adapter(): i9.a0_2<Data> {
        return i9.d_2.c(BoxPurchaseAdapter2, false)
    }

    /**
     * The field is a non-null Boolean, matching a mutation field with no sub-selection.
     */
    data class Data(val boxPurchaseInitiated: Boolean) : i9.b0_2.a_2
}
