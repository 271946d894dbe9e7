/*
 * Converts one received friend request of FetchReceiveFriendsRequestsQuery. origin and sender are
 * nested objects handled by OriginValueAdapter and PlayerAdapter, status is a required string and
 * senderPhone is an optional one. fromJson collects the fields in any order and builds the result
 * after the loop. toJson writes them in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.FetchReceiveFriendsRequestsQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object MessageAdapter : Adapter<FetchReceiveFriendsRequestsQuery.Received> {
  public val RESPONSE_NAMES: List<String> = listOf("origin", "status", "senderPhone", "sender")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchReceiveFriendsRequestsQuery.Received {
    var _origin: FetchReceiveFriendsRequestsQuery.Origin? = null
    var _status: String? = null
    var _senderPhone: String? = null
    var _sender: FetchReceiveFriendsRequestsQuery.Sender? = null

    // The field order in the JSON does not matter, because each index maps to one RESPONSE_NAMES
    // entry. Any other result ends the loop.
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _origin = Adapters.obj(OriginValueAdapter, false).fromJson(reader, customScalarAdapters)
        1 -> _status = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _senderPhone = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _sender = Adapters.obj(PlayerAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // origin, status and sender are required. Each !! throws NullPointerException if that field
    // was never read, so only senderPhone may be missing or null.
    return FetchReceiveFriendsRequestsQuery.Received(
      _origin!!,
      _status!!,
      _senderPhone,
      _sender!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchReceiveFriendsRequestsQuery.Received
  ) {
    writer.name("origin")
    Adapters.obj(OriginValueAdapter, false).toJson(writer, customScalarAdapters, value.origin)
    writer.name("status")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("senderPhone")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderPhone)
    writer.name("sender")
    Adapters.obj(PlayerAdapter, false).toJson(writer, customScalarAdapters, value.sender)
  }
}
