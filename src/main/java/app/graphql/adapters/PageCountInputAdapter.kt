/*
 * Writes the rankings query's variables publicId, pageCount, nb and order to the writer in that
 * order; nothing here reads them back.
 */
package app.graphql.adapters

import app.graphql.GetDranoVioUserRankingsQuery
import i9.d_2
import i9.q_2
import m9.h_2

object PageCountInputAdapter {
  fun writeTo(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: GetDranoVioUserRankingsQuery
  ) {
    writer.W("publicId")
    d_2.a.a(writer, customScalarAdapters, value.publicId)
    writer.W("pageCount")
    d_2.b.a(writer, customScalarAdapters, value.pageCount)
    writer.W("nb")
    d_2.b.a(writer, customScalarAdapters, value.nb)
    writer.W("order")
    // order is emitted from its rawValue directly, not through a d_2 adapter.
    writer.l0(value.order.rawValue)
  }
}
