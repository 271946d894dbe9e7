/*
 * Reads and writes the top-level Data of the friend suggestions query, which holds one optional
 * userFriendSuggestions object built by FromFriendsAndPhoneAdapter. A missing field or a JSON null
 * leaves it null, since the result is built with no !! check.
 */
package app.graphql.adapters

import app.graphql.UserFriendSuggestionsAndroidQuery.Data
import app.graphql.UserFriendSuggestionsAndroidQuery.UserFriendSuggestions as OnUserFriendSuggestions
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object UserFriendSuggestionsAdapter : Adapter<Data> {
  public val RESPONSE_NAMES: List<String> = listOf("userFriendSuggestions")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var userFriendSuggestions: OnUserFriendSuggestions? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper accepts a JSON null, and a present object is passed to
        // FromFriendsAndPhoneAdapter.
        0 -> userFriendSuggestions =
            Adapters.nullable(Adapters.objectAdapter(FromFriendsAndPhoneAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
      userFriendSuggestions = userFriendSuggestions
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    // The name is written even when the value is null, and the nullable wrapper writes the null.
    writer.name("userFriendSuggestions")
    Adapters.nullable(Adapters.objectAdapter(FromFriendsAndPhoneAdapter,
        false)).toJson(writer, customScalarAdapters, value.userFriendSuggestions)
  }
}
