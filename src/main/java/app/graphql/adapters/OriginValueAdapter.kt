/*
 * Converts a FetchReceiveFriendsRequestsQuery.Origin to and from JSON. origin is written as its
 * rawValue and read back through FriendOriginType.safeValueOf, with an optional value string
 * beside it.
 */
package app.graphql.adapters

import app.graphql.FetchReceiveFriendsRequestsQuery
import app.inputs.FriendOriginType
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.e_2
import m9.JsonReader
import m9.JsonWriter

object OriginValueAdapter : Adapter<FetchReceiveFriendsRequestsQuery.Origin> {
   val responseNames:List<String> = listOf(
      "origin",
      "value",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:FetchReceiveFriendsRequestsQuery.Origin) {
      writer.W("origin")
      // origin goes out as value.origin.rawValue, and fromJson maps the same text back to a
      // FriendOriginType through safeValueOf.
      writer.l0(value.origin.rawValue)
      writer.W("value")
      Adapters.i.toJson(writer,customScalarAdapters,value.value)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):FetchReceiveFriendsRequestsQuery.Origin {
      var _origin:FriendOriginType? = null
      var _value:String? = null
      // If "origin" never arrives, _origin stays null and the !! throws NullPointerException. A
      // missing value is passed through as null.
      while(true) {
         when(reader.G0(responseNames)) {
            0 -> {
               _origin = FriendOriginType.safeValueOf(e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters"))
            }
            1 -> {
               _value = Adapters.i.fromJson(reader,customScalarAdapters)
            }
            else ->             return FetchReceiveFriendsRequestsQuery.Origin(
               origin = _origin!!,
               value = _value
            )
         }
      }
   }
}
