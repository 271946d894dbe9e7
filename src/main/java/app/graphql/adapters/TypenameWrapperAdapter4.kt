/*
 * Handles JoinDranoVioMutation.DranoVioJoin in two stages: first "__typename" through d_2.a, then
 * the dranoVioDetails part through CompetitionAdapter, whose write and read receive the same
 * writer or reader. The object keeps no state besides the fixed RESPONSE_NAMES list.
 */
package app.graphql.adapters

import app.graphql2.CompetitionAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.JoinDranoVioMutation

object TypenameWrapperAdapter4 : b_2<JoinDranoVioMutation.DranoVioJoin> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: JoinDranoVioMutation.DranoVioJoin) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        // Runs after "__typename" is written and without a key, so the details merge into the same
        // object. This order must stay in step with b, which reads "__typename" first.
        CompetitionAdapter.write(writer, customScalarAdapters, value.dranoVioDetails)
    }
    override fun b(reader: g_2, customScalarAdapters: q_2): JoinDranoVioMutation.DranoVioJoin {
        var _typename: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Separates the loop's reading of "__typename" from CompetitionAdapter.read, which
        // continues on the same reader.
        reader.d()
        val _dranoVioDetails = CompetitionAdapter.read(reader, customScalarAdapters)
        // typename is required; dranoVioDetails is taken as returned.
        return JoinDranoVioMutation.DranoVioJoin(
            __typename = _typename!!,
            dranoVioDetails = _dranoVioDetails
        )
    }
}
