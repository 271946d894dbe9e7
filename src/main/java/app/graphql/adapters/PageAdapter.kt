/*
 * Writes the query's fields to JSON in a fixed order: publicId, page, nb and then order. Each
 * field name must be followed by exactly one value.
 */
package app.graphql.adapters

import app.graphql.FetchPublicSquadsUsersAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PageAdapter : Adapter<FetchPublicSquadsUsersAndroidQuery> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPublicSquadsUsersAndroidQuery = throw NotImplementedError()

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchPublicSquadsUsersAndroidQuery,
  ) {
    writer.name("publicId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId)
    writer.name("page")
    // each call writes the value, then the name of the next field
    FieldWriter.writeThenName(value.page, Adapters.IntAdapter, writer, customScalarAdapters, "nb")
    FieldWriter.writeThenName(value.nb, Adapters.IntAdapter, writer, customScalarAdapters, "order")
    // The helper chain has already written the order field name, so only the enum's rawValue is
    // written here as the value.
    writer.value(value.order.rawValue)
  }

}
