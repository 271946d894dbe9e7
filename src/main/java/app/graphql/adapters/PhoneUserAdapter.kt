/*
 * Reads and writes a friend suggestion that came from a phone number. It holds a phone string and
 * a user object, and the user is delegated to TypenameAndActorAdapter with true as d_2.c's flag. a
 * emits phone before user, following RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.UserFriendSuggestionsAndroidQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object PhoneUserAdapter : b_2<UserFriendSuggestionsAndroidQuery.FromPhoneNumber> {
  /**
   * Index 0 is phone and index 1 is user in the when below.
   */
  val RESPONSE_NAMES = listOf("phone", "user")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      UserFriendSuggestionsAndroidQuery.FromPhoneNumber {
    var phone: String? = null
    var user: UserFriendSuggestionsAndroidQuery.User1? = null
    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> phone = d_2.a.b(reader, customScalarAdapters)
        1 -> user = d_2.c(TypenameAndActorAdapter, true).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both fields are forced, so a suggestion lacking either one throws NullPointerException.
    return UserFriendSuggestionsAndroidQuery.FromPhoneNumber(
        phone = phone!!,
        user = user!!
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: UserFriendSuggestionsAndroidQuery.FromPhoneNumber
  ) {
    writer.W("phone")
    d_2.a.a(writer, customScalarAdapters, value.phone)
    writer.W("user")
    d_2.c(TypenameAndActorAdapter, true).a(writer, customScalarAdapters, value.user)
  }
}
