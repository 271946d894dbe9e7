/*
 * Converts the friend-suggestion object into two required lists. Suggestions from mutual friends
 * are handled element by element by UserMutualFriendsAdapter, and suggestions from phone numbers
 * by PhoneUserAdapter. Both lists use Adapters.obj with the flag false, where several sibling
 * adapters pass true. fromJson accepts the two keys in either order because each match only
 * assigns its local, and toJson always writes fromUserFriends first.
 */
package app.graphql.adapters

import app.graphql.UserFriendSuggestionsAndroidQuery.FromPhoneNumber
import app.graphql.UserFriendSuggestionsAndroidQuery.FromUserFriend
import app.graphql.UserFriendSuggestionsAndroidQuery.UserFriendSuggestions
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object FromFriendsAndPhoneAdapter : Adapter2<UserFriendSuggestions> {
  public val RESPONSE_NAMES: List<String> = listOf("fromUserFriends", "fromPhoneNumbers")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFriendSuggestions {
    var fromUserFriends: List<FromUserFriend>? = null
    var fromPhoneNumbers: List<FromPhoneNumber>? = null

      loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> fromUserFriends = Adapters.list(Adapters.obj(UserMutualFriendsAdapter, false)).fromJson(reader,
            customScalarAdapters)
        1 -> fromPhoneNumbers = Adapters.list(Adapters.obj(PhoneUserAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // Both lists are forced with !!, so a response missing either key throws even when the other
    // list was read successfully.
    return UserFriendSuggestions(
      fromUserFriends = fromUserFriends!!,
      fromPhoneNumbers = fromPhoneNumbers!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserFriendSuggestions
  ) {
    writer.name("fromUserFriends")
    Adapters.list(Adapters.obj(UserMutualFriendsAdapter, false)).toJson(writer, customScalarAdapters,
        value.fromUserFriends)

    writer.name("fromPhoneNumbers")
    Adapters.list(Adapters.obj(PhoneUserAdapter, false)).toJson(writer, customScalarAdapters,
        value.fromPhoneNumbers)
  }
}
