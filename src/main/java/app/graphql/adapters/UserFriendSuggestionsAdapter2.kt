/*
 * Converts the friend-suggestions query Data to and from JSON, with one optional
 * "userFriendSuggestions" object that FromPhoneNumbersAdapter parses. The result is never checked,
 * so a missing key gives Data with null suggestions instead of an error.
 */
package app.graphql.adapters

import app.graphql.FriendSuggestionsQuery.Data
import app.graphql.FriendSuggestionsQuery.UserFriendSuggestions
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object UserFriendSuggestionsAdapter2 : Adapter2<Data> {

  private val RESPONSE_NAMES = listOf("userFriendSuggestions")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var _userFriendSuggestions: UserFriendSuggestions? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper sits outside the object adapter, so FromPhoneNumbersAdapter runs
        // only when a value is present.
        0 -> _userFriendSuggestions = Adapters.nullable(
            Adapters.obj(FromPhoneNumbersAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
      userFriendSuggestions = _userFriendSuggestions
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    // The key is written even when userFriendSuggestions is null, and the same wrapped adapter as
    // in fromJson writes the value.
    writer.name("userFriendSuggestions")
    Adapters.nullable(
      Adapters.obj(FromPhoneNumbersAdapter, false)).toJson(writer,
        customScalarAdapters, value.userFriendSuggestions)
  }
}
