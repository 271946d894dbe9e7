/*
 * Writes the squad-users query's variables publicId, page, nb and order to the writer in that
 * order, with no reading side.
 */
package app.graphql.adapters

import app.graphql.FetchSquadsUsersQuery
import i9.d_2
import i9.q_2
import m9.h_2

object PageInputAdapter {
  fun writeTo(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: FetchSquadsUsersQuery
  ) {
    writer.W("publicId")
    d_2.a.a(writer, customScalarAdapters, value.publicId)
    writer.W("page")
    d_2.b.a(writer, customScalarAdapters, value.page)
    writer.W("nb")
    d_2.b.a(writer, customScalarAdapters, value.nb)
    writer.W("order")
    // order goes out as its rawValue rather than through an adapter.
    writer.l0(value.order.rawValue)
  }
}
