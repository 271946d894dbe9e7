/*
 * Requests friend suggestions as a GraphQL query, driven by an optional
 * UserFriendSuggestionsInput. The response is split in two. Suggestions from existing friends
 * carry a mutual friend count, and suggestions matched by phone number carry the phone. Both kinds
 * reuse the FriendSuggestion fragment for the user.
 */
package app.graphql

import app.graphql.adapters.UserFriendSuggestionsAdapter
import app.input.adapters.ContactsInputAdapter
import app.graphql2.FriendSuggestion
import app.inputs.UserFriendSuggestionsInput
import i9.Adapter
import i9.CustomScalarAdapters
import i9.d0_2 as Optional
import i9.Query
import m9.JsonWriter
import i9.nullable
import i9.obj
import i9.present

data class UserFriendSuggestionsAndroidQuery (
  val input: Optional<UserFriendSuggestionsInput?> = Optional.Absent
) : Query<UserFriendSuggestionsAndroidQuery.Data> {
  override fun document(): String =
      "query UserFriendSuggestionsAndroid(${'$'}input: UserFriendSuggestionsInput) { userFriendSuggestions(input: ${'$'}input) { fromUserFriends { user { __typename ...FriendSuggestion } mutualFriendsCount } fromPhoneNumbers { phone user { __typename ...FriendSuggestion } } } }  fragment FriendSuggestion on User { publicId name avatar2d }"

  override fun name(): String = "UserFriendSuggestionsAndroid"

  override fun id(): String = "afff3b15197fed06b1a745a69494a43bff72f0bb7657bf272ae13b188ebf0b61"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // An Absent input omits the key, while Present(null) writes it as null; the adapter chain
    // wraps the input-object adapter so that it accepts both a null value and the Optional
    // wrapper.
    if (input is Optional.Present) {
      writer.name("input")
      ContactsInputAdapter.obj().nullable().present()
      .toJson(writer, customScalarAdapters, input)
    }
  }

  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = UserFriendSuggestionsAdapter.obj()

  data class Data(
    val userFriendSuggestions: UserFriendSuggestions?
  ) : Query.Data

  data class UserFriendSuggestions(
    val fromUserFriends: List<FromUserFriend>,
    val fromPhoneNumbers: List<FromPhoneNumber>
  )

  data class FromUserFriend(
    val user: User,
    val mutualFriendsCount: Int
  )

  data class User(
    val __typename: String,
    val friendSuggestion: FriendSuggestion
  )

  data class FromPhoneNumber(
    val phone: String,
    val user: User1
  )

  /**
   * User1 has the same fields as User but is a separate type because it belongs to the
   * fromPhoneNumbers path, so values of the two types are not interchangeable.
   */
  data class User1(
    val __typename: String,
    val friendSuggestion: FriendSuggestion
  )
}
