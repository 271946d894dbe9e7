/*
 * Reads and writes an edit result that pairs its __typename with a fragment handled by
 * CompetitionAdapter. b first reads __typename in the loop, then calls reader.d() and hands the
 * same reader to CompetitionAdapter.read. a writes __typename and then lets
 * CompetitionAdapter.write add the fragment's fields.
 */
package app.graphql.adapters

import app.graphql2.CompetitionAdapter
import app.graphql.EditDranoVioMutation
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object TypenameFragmentAdapter4 : b_2<EditDranoVioMutation.DranoVioEdit> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      EditDranoVioMutation.DranoVioEdit {
    var typename: String? = null
    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.d()
    val dranoVioDetails = CompetitionAdapter.read(reader, customScalarAdapters)
    // __typename is forced with !!, while dranoVioDetails is passed straight from
    // CompetitionAdapter.read.
    return EditDranoVioMutation.DranoVioEdit(
        __typename = typename!!,
        dranoVioDetails = dranoVioDetails
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: EditDranoVioMutation.DranoVioEdit
  ) {
    writer.W("__typename")
    d_2.a.a(writer, customScalarAdapters, value.__typename)
    CompetitionAdapter.FIELD_NAMES
    // The fragment's fields follow __typename in the same object, so the order of these two steps
    // sets the output order.
    CompetitionAdapter.write(writer, customScalarAdapters, value.dranoVioDetails)
  }
}
