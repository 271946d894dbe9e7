/*
 * Handles Sent of FetchUserFriendRequestsQuery, a JSON object that holds __typename plus the
 * fields of a friend-request fragment side by side. fromJson first scans for __typename, rewinds,
 * and hands the whole object to OriginStatusReceiverAdapter.read. toJson writes __typename and
 * then has OriginStatusReceiverAdapter.write add the fragment's fields into the same object.
 */
package app.graphql.adapters

import app.graphql.FetchUserFriendRequestsQuery
import app.graphql2.OriginStatusReceiverAdapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

/**
 * Adapter for [FetchUserFriendRequestsQuery.Sent].
 */
object TypedRefAdapter : Adapter2<FetchUserFriendRequestsQuery.Sent> {
  /**
   * Lists only __typename; the fragment's own keys are read by OriginStatusReceiverAdapter during
   * the second pass.
   */
  val fieldNames: List<String> = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchUserFriendRequestsQuery.Sent,
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    OriginStatusReceiverAdapter.keys
    // The fragment's keys are written directly after __typename, into the object the caller
    // opened, rather than as a nested object.
    OriginStatusReceiverAdapter.write(writer, customScalarAdapters, value.userFriendRequest)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FetchUserFriendRequestsQuery.Sent {
    var typename: String? = null
    var userFriendRequest: app.graphql2.UserFriendRequest? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read from the same object, so start over
    reader.rewind()
    // Must run after rewind so the fragment reader sees every key; the result is passed on without
    // !!.
    userFriendRequest = OriginStatusReceiverAdapter.read(reader, customScalarAdapters)

    // __typename is required and throws NullPointerException if it was absent.
    return FetchUserFriendRequestsQuery.Sent(
      __typename = typename!!,
      userFriendRequest = userFriendRequest,
    )
  }
}
