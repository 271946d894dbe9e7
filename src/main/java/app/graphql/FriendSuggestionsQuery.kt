/*
 * Defines a query that sends an optional UserFriendSuggestionsInput and asks for friend
 * suggestions matched from phone numbers, returning for each phone a user with publicId, name and
 * avatar2d. b() gives the query text that id() and name() identify, a() writes the variables, and
 * adapter() reads a response into the nested Data, UserFriendSuggestions, FromPhoneNumber and User
 * classes.
 */
package app.graphql

import app.graphql.adapters.UserFriendSuggestionsAdapter2
import app.graphql2.FriendSuggestion
import app.input.adapters.ContactsInputAdapter
import app.inputs.UserFriendSuggestionsInput
import i9.a0_2
import i9.b0_2
import i9.d0_2
import i9.d_2
import i9.g0_2
import i9.q_2

data class FriendSuggestionsQuery(
  val input: d0_2<UserFriendSuggestionsInput?> = d0_2.a_2.a
) : g0_2<FriendSuggestionsQuery.Data> {
  override fun id(): String = "ccf7eb79743a7c9100077a5de02bc782f26bea9f5636694ce0063fcc4abc3132"

  override fun name(): String = "SelmenixContactsAndroid"

  override fun b(): String =
      "query SelmenixContactsAndroid(${'$'}input: UserFriendSuggestionsInput) { userFriendSuggestions(input: ${'$'}input) { fromPhoneNumbers { phone user { __typename ...FriendSuggestion } } } }  fragment FriendSuggestion on User { publicId name avatar2d }"

  override fun adapter(): a0_2<Data> = d_2.c(UserFriendSuggestionsAdapter2, false)

  override fun a(writer: m9.h_2, customScalarAdapters: q_2) {
    // The input variable is written only when it is a d0_2.c_2 instance; otherwise nothing is
    // written and the query goes out with no input entry.
    if (input is d0_2.c_2) {
      writer.W("input")
      d_2.d(d_2.b(d_2.c<UserFriendSuggestionsInput>(ContactsInputAdapter, false))).
          a(writer, customScalarAdapters, input)
    }
  }

  override fun toString(): String = "SelmenixContactsAndroidQuery(input=$input)"

  data class Data(
    val userFriendSuggestions: UserFriendSuggestions?
  ) : b0_2.a_2

  data class UserFriendSuggestions(
    val fromPhoneNumbers: List<FromPhoneNumber>
  )

  data class FromPhoneNumber(
    val phone: String,
    val user: User
  )

  data class User(
    val __typename: String,
    val friendSuggestion: FriendSuggestion
  )
}
