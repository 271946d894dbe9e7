/*
 * Describes a mutation that sends a SquadInput item and reads back the updated squad's publicId
 * and name. a() writes the item through TeamInputAdapter, wrapped by i9.d_2.c in the same way as
 * the response adapter, and adapter() reads the reply with SquadUpdateAdapter2 into Data.
 */
package app.graphql

import app.graphql.adapters.SquadUpdateAdapter2
import app.input.adapters.TeamInputAdapter
import app.inputs.SquadInput

data class UpdateSquadNameAndroidMutation(val item: SquadInput) : i9.y_2<UpdateSquadNameAndroidMutation.Data> {
    override fun id(): String {
        return "dc8e748d176ce716d5c4c6adb6df8582787fd3ced5e2bdd7fae7c45f773d5bb8"
    }
    override fun name(): String {
        return "UpdateSquadNameAndroid"
    }
    // GraphQL document of the operation
    override fun b(): String {
        return """
            mutation UpdateSquadNameAndroid(${'$'}item: SquadInput!) { squadUpdate(item: ${'$'}item) { publicId name } }
        """.trimIndent()
    }

    // Writes the operation variables
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        writer.W("item")
        // TeamInputAdapter serializes the input object, so which SquadInput fields get sent is
        // decided there, not here.
        i9.d_2.c(TeamInputAdapter, false).a(writer, customScalarAdapters, item)
    }

    override fun adapter(): i9.a0_2<Data> {
        return i9.d_2.c(SquadUpdateAdapter2, false)
    }

    /**
     * squadUpdate is nullable while its publicId and name are not, matching the two fields
     * selected in the query.
     */
    data class Data(val squadUpdate: SquadUpdate?) : i9.b0_2.a_2
    data class SquadUpdate(
        val publicId: String,
        val name: String
    )
}
